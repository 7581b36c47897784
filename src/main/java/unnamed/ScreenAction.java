/*
 * Restarts the screen's composition: when invoked with a composer, it calls AppScreens.ScreenHost
 * again with the saved activity and flags.
 */
package unnamed;

import com.sybevex.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ScreenHost. */
public final class ScreenAction implements Function2 {
    public final MainActivity activity;
    public final int flags;

    public ScreenAction(MainActivity activity, int flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 1 is ORed into the stored flags on each restart.
        AppScreens.ScreenHost(activity, (Composer) composer, flags | 1);
        return Unit.INSTANCE;
    }
}
