/*
 * Handles the notification permission answer. Whether the permission was granted or refused, and
 * for any variant, it stores push_asked, so the prompt is not offered again.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

/** 10: the notification permission's answer: the prompt is not shown again. */
public final class ContextAction implements UnaryFunction {
    public final Context context;
    public final byte variant;

    public ContextAction(Context context, byte variant) {
        this.context = context;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object granted) {
        AppState.storage().prefs.edit().putBoolean("push_asked", true).apply();
        return Unit.INSTANCE;
    }
}
