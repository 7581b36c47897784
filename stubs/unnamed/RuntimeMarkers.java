// Stands in for kotlinx's COMPLETING_WAITING_CHILDREN marker and kotlin's function-arity check.
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

public final class RuntimeMarkers {
    public static final Object completingWaitingChildren = new Object();

    public static Object checkFunctionArity(int arity, Object f) { return TypeIntrinsics.beforeCheckcastToFunctionOfArity(f, arity); }
}
