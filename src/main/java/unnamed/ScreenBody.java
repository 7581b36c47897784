/*
 * Draws the app's root content. invoke wraps everything in a colour palette built from
 * config.primaryColor, then body chooses between a maintenance notice and the onboarding gate. The
 * maintenance branch shows the app name, the message and a button that starts Storage.refresh on
 * the app scope.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 1: the root below ScreenHost: the theme (primary colour), the maintenance message (with "restart": fetch the config again) when it is on, else the onboarding gate. */
public final class ScreenBody implements Function2 {
    public final AppConfig config;
    public final MutableState configState;
    public final MutableState alertsState;
    public final byte variant;

    public ScreenBody(AppConfig config, MutableState configState, MutableState alertsState, byte variant) {
        this.config = config;
        this.configState = configState;
        this.alertsState = alertsState;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // body runs inside the provided palette, so every widget below it sees the config's
        // primary colour.
        Channels.provideLocal(ColorLocals.palette.provides(new ColorPalette(config.primaryColor)), (Function2) (cc, n) -> body((Composer) cc), (Composer) composer, 0);
        return Unit.INSTANCE;
    }

    Object body(Composer c) {
        if (config.maintenance) {
            // Distinct group keys (-1 and -2) keep the two branches apart in the composer when
            // maintenance switches on or off.
            c.startReplaceableGroup(-1);
            Widgets.column(c, () -> {
                Widgets.text(c, config.appName);
                // A blank maintenance message falls back to the "maintenance" text.
                Widgets.text(c, RouteScreens.blank(config.maintenanceMessage) ? config.getText("maintenance") : config.maintenanceMessage);
                Widgets.button(c, new ComposeSwitchLambda((byte) 18), () -> AppState.storage().refresh());
            });
            c.endReplaceableGroup(false);
        } else {
            c.startReplaceableGroup(-2);
            AppScreens.OnboardingGate(0, c);
            c.endReplaceableGroup(false);
        }
        return Unit.INSTANCE;
    }
}
