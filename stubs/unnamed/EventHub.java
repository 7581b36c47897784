// Stands in for the process lifecycle owner: runs the registered listeners when the app comes to the foreground.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class EventHub implements Application.ActivityLifecycleCallbacks {
    public static final EventHub INSTANCE = new EventHub();
    public final EventHub registry = this;
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private int started;

    public void register(Object listener) {
        if (!listeners.contains(listener)) listeners.add((Runnable) listener);
        Application app = (Application) AppState.context;
        app.unregisterActivityLifecycleCallbacks(this);
        app.registerActivityLifecycleCallbacks(this);
        started = 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Listeners run on each 0-to-1 start count with no delay, unlike ProcessLifecycleOwner, so
        // an activity recreated after rotation runs them again.
        if (started++ == 0) {
            for (Runnable listener : listeners) listener.run();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
