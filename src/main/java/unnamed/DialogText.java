/*
 * Draws the permission prompt's decline button with label 15, for any variant. A click runs
 * ClickAction 8, which stores push_asked and sets the state false, hiding nothing for good.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 5: the permission prompt's "not now" button. */
public final class DialogText implements Function2 {
    public final MutableState state;
    public final byte variant;

    public DialogText(MutableState state, byte variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Widgets.button(c, new ComposeSwitchLambda((byte) 15), () -> new ClickAction(state, (byte) 8).invoke());
        return Unit.INSTANCE;
    }
}
