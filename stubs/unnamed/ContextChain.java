// Stands in for kotlin CoroutineContext, as the Java fragments shape it.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ContextChain {
    ContextElement get(ContextKey key);
    Object fold(Function2 operation, Object initial);
    ContextChain minusKey(ContextKey key);
    ContextChain plus(ContextChain context);
}
