// Stands in for Compose's composableLambda, LaunchedEffect (keyed, on Dispatchers.Main).
package unnamed;

import android.content.Context;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class ComposeRuntime {
    /**
     * Builds a new object on every call; Compose keeps the lambda in the composer.
     */
    public static ComposableLambda composableLambda(int key, Object block, Composer c) {
        return new ComposableLambda(key, true, block);
    }

    public static void sideEffect(LaunchBlock block, Composer c, Object key) {
        boolean changed = c.changed(key);
        Object job = c.rememberedValue();
        if (changed || job == Composition.EMPTY) {
            if (job instanceof Job) ((Job) job).cancel((CancellationException) null);
            c.updateRememberedValue(BuildersKt.launch(c.scope(), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, k) -> block.run(s, k)));
        }
    }
}
