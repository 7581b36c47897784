/*
 * Handles prompt button clicks. Variant 10 stores the onboarding flag and 8 the push_asked flag;
 * any other variant writes nothing. The state is then set to false for 8 and true for every other
 * variant, so 10 and 7 give true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** 10: onboarding finished; 8: permission prompt dismissed; 7: update offer dismissed. */
public final class ClickAction implements Action {
    public final MutableState state;
    public final byte variant;

    public ClickAction(MutableState state, byte variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant == 10) {
            AppState.storage().prefs.edit().putBoolean("onb", true).apply();
        } else if (variant == 8) {
            AppState.storage().prefs.edit().putBoolean("push_asked", true).apply();
        }
        state.setValue(variant != 8);
        return Unit.INSTANCE;
    }
}
