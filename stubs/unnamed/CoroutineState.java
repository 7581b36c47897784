// Stands in for kotlin's COROUTINE_SUSPENDED marker (the same object).
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
