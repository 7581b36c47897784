/*
 * Restart block that calls AppScreens.DownloadProgress again with the kept modifier and flags,
 * always setting the lowest flag bit. invoke reads neither changed nor variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart blocks (0, 1, 2) of DownloadProgress. */
public final class ProgressContent implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final byte variant;

    public ProgressContent(Modifier modifier, int flags, byte variant) {
        this.modifier = modifier;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AppScreens.DownloadProgress(modifier, (Composer) composer, flags | 1);
        return Unit.INSTANCE;
    }
}
