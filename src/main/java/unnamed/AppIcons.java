/*
 * Hands out the ic_notifications drawable reference as a plain Object.
 */
package unnamed;

import com.sybevex.client.R;

public final class AppIcons {
    public static Object notifications() {
        return R.drawable.ic_notifications;
    }
}
