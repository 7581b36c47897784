/*
 * Process-wide static holders read by screens and workers: an Android context, the storage,
 * observable values for the app's shared state, and a background coroutine scope. context and
 * store must be assigned before anything calls storage() or reads prefs through it. Texts resolve
 * against the loaded config, or AppConfig.DEFAULT before one arrives.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The app-wide state: context, storage and the live values the screens and workers read. */
public class AppState {
    public static Context context;
    public static Storage store;
    public static final LiveValue configState = new LiveValue(null);
    public static final LiveValue updateState = new LiveValue(null);
    public static final LiveValue unreadCount = new LiveValue(0);
    public static final LiveValue pendingPath = new LiveValue(null);
    public static final LiveValue pendingAlerts = new LiveValue(false);
    public static final LiveValue message = new LiveValue(null);
    public static final LiveValue sessionState = new LiveValue(null);
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; work runs on the
     * IO dispatcher.
     */
    public static final CoroutineScope appScope =
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

    public static Storage storage() {
        return store;
    }

    /** A text of the current config. */
    public static String text(String key) {
        AppConfig config = (AppConfig) configState.getValue();
        return (config != null ? config : AppConfig.DEFAULT).getText(key);
    }

    public static boolean isLoggedIn() {
        // Any non-null session value counts as signed in, whatever its content.
        return sessionState.getValue() != null;
    }
}
