/*
 * Renders one of two slots: variant 0 draws the given text, and any other variant draws a button.
 * The three-argument constructor always builds the button form, holding the dismissed flag, the
 * activity and the config.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sybevex.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 0: the download bubble's text; the 3-arg shape: the update offer's "update now" button. */
public final class TextContent implements Function2 {
    public final String text;
    public final MainActivity activity;
    public final Object state;
    public final AppConfig config;
    public final byte variant;

    public TextContent(String text, MainActivity activity, State state, byte variant) {
        this.text = text;
        this.activity = activity;
        this.state = state;
        this.config = null;
        this.variant = variant;
    }

    public TextContent(MutableState dismissed, MainActivity activity, AppConfig config) {
        this.text = null;
        this.activity = activity;
        this.state = dismissed;
        this.config = config;
        this.variant = 1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (variant == 0) {
            Widgets.text(c, text);
        } else {
            // Tapping sets the dismissed state to true first, then starts the activity's updater
            // check, which either downloads or reports the current status.
            Widgets.button(c, new ComposeSwitchLambda((byte) 16), () -> {
                ((MutableState) state).setValue(true);
                activity.getUpdater().check();
            });
        }
        return Unit.INSTANCE;
    }
}
