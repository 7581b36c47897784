/*
 * Draws one button of the permission prompt or the update offer. Variant 4 shows label 14; on
 * click it first runs ClickAction 8, which stores push_asked and sets the state false, then
 * requests POST_NOTIFICATIONS through the launcher. Any other variant shows label 17 and counts an
 * update dismissal before setting the state true. Variant 4 needs the first constructor, because
 * the second leaves permission null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 4: the permission prompt's "allow" button; 3: the update offer's "later" button (counts the dismissal). */
public final class DialogBody implements Function2 {
    public final DerivedState permission;
    public final MutableState state;
    public final UpdateInfo info;
    public final byte variant;

    public DialogBody(DerivedState permission, MutableState state, byte variant) {
        this.permission = permission;
        this.state = state;
        this.info = null;
        this.variant = variant;
    }

    /**
     * The boolean only tells this constructor apart from the first; its value is not kept.
     */
    public DialogBody(MutableState state, UpdateInfo info, byte variant, boolean unused) {
        this.permission = null;
        this.state = state;
        this.info = info;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (variant == 4) {
            Widgets.button(c, new ComposeSwitchLambda((byte) 14), () -> {
                new ClickAction(state, (byte) 8).invoke();
                permission.launch("android.permission.POST_NOTIFICATIONS");
            });
        } else {
            Widgets.button(c, new ComposeSwitchLambda((byte) 17), () -> {
                android.content.SharedPreferences prefs = AppState.storage().prefs;
                // Adds one to upd_dismissed, starting from 0 when absent: a first dismissal stores
                // 1 and a third stores 3.
                prefs.edit().putInt("upd_dismissed", prefs.getInt("upd_dismissed", 0) + 1).apply();
                state.setValue(true);
            });
        }
        return Unit.INSTANCE;
    }
}
