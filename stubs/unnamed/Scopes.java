// Stands in for kotlinx.coroutines' CoroutineScope.launch(context, start, block).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Null arguments, not the ignored mask, pick the default context and start.
 */
public final class Scopes {
    public static Object launch(Object scope, Object ctx, Object start, Object block, int mask) {
        return BuildersKt.launch((CoroutineScope) scope, ctx != null ? (CoroutineContext) ctx : EmptyCoroutineContext.INSTANCE,
                start != null ? (CoroutineStart) start : CoroutineStart.DEFAULT, (Function2) block);
    }
}
