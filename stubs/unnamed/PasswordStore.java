// Stands in for the device's password store (a sign-in service): keeps the sign-ins it is handed.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PasswordStore {
    public static final Map<String, String> saved = new LinkedHashMap<>();

    public static synchronized void save(String id, String password) { saved.put(id, password); }
}
