// Stands in for the push transport's data map (an ArrayMap of the message's string extras).
package unnamed;

import java.util.HashMap;

public final class DataMap extends HashMap<String, String> {
    public DataMap(int capacity) {
        super(capacity);
    }
}
