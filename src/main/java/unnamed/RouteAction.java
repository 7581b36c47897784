/*
 * Restart or content block chosen by variant. Variant 6 recomposes RouteNavigator for the kept
 * route with the lowest flag bit set, and any other variant draws the UpdateInfo text. The route
 * constructor leaves info null, and the info constructor leaves route null and flags 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 6: restart block of RouteNavigator; 5: the update offer's text (its message, else the new version's name). */
public final class RouteAction implements Function2 {
    public final Route route;
    public final int flags;
    public final UpdateInfo info;
    public final byte variant;

    public RouteAction(Route route, int flags, byte variant) {
        this.route = route;
        this.flags = flags;
        this.info = null;
        this.variant = variant;
    }

    public RouteAction(UpdateInfo info, byte variant) {
        this.route = null;
        this.flags = 0;
        this.info = info;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (variant == 6) {
            AppScreens.RouteNavigator(route, c, flags | 1);
        } else {
            // A null or whitespace-only message falls back to latestName.
            Widgets.text(c, RouteScreens.blank(info.message) ? info.latestName : info.message);
        }
        return Unit.INSTANCE;
    }
}
