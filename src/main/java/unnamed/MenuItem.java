/*
 * Serves two roles. Built with five fields and no activity, it is a config menu entry. Built from
 * an activity alone, it is a composable block whose invoke hosts AppScreens.ScreenHost for that
 * activity, and its strings are null with home false.
 */
package unnamed;

import com.sybevex.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A config menu entry (label, icon, path, section, home); built with an activity, the activity's root content. */
public final class MenuItem implements Function2 {
    public final String label, icon, path, section;
    public final boolean home;
    public final MainActivity activity;

    public MenuItem(String label, String icon, String path, String section, boolean home) {
        this(label, icon, path, section, home, null);
    }

    public MenuItem(MainActivity activity) {
        this(null, null, null, null, false, activity);
    }

    private MenuItem(String label, String icon, String path, String section, boolean home, MainActivity activity) {
        this.label = label;
        this.icon = icon;
        this.path = path;
        this.section = section;
        this.home = home;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument is ignored, and ScreenHost always receives 0.
        AppScreens.ScreenHost(activity, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
