// Stands in for the push transport's notification-params parser over the "gcm.n." extras.
package unnamed;

import android.os.Bundle;

public final class BundleParser {
    public final Bundle bundle;

    public BundleParser(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean hasNotification(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.")) return true;
        }
        return false;
    }

    public String get(String key) {
        return bundle.getString("gcm.n." + key);
    }
}
