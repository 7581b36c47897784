/*
 * Restart block that maps its variant to one AppScreens composable and calls it with flags plus
 * the lowest bit set. The four-argument constructor discards its target, frames and completion,
 * and leaves flags at 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart blocks: 11 OpenPendingPath, 12/13 UpdatePrompt, 14-16 NotificationPermission, 17/18 OnboardingGate. */
public final class RecomposeBlock implements Function2 {
    public int flags;
    public byte variant;

    /** The recomposer's frame-loop shape (AccountActionCoroutine state 7); it keeps only the variant. */
    public RecomposeBlock(RecomposeTarget target, FrameSource frames, Object completion, int variant) {
        this(0, (byte) variant);
    }

    public RecomposeBlock(int flags, byte variant) {
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int i = flags | 1;
        switch (variant) {
            case 11: AppScreens.OpenPendingPath(i, c); break;
            case 12: case 13: AppScreens.UpdatePrompt(i, c); break;
            case 14: case 15: case 16: AppScreens.NotificationPermission(i, c); break;
            // Any variant outside 11 to 16, not just 17 and 18, lands on OnboardingGate.
            default: AppScreens.OnboardingGate(i, c);
        }
        return Unit.INSTANCE;
    }
}
