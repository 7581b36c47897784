// Stands in for Modifier.background(color, shape) and CoroutineContext.Element's default get/minusKey/plus.
package unnamed;

public final class CommonUtils {
    public static ContextChain minusKeyOf(ContextElement e, ContextKey key) { return e.getKey() == key ? EmptyContext.INSTANCE : e; }

    public static ContextElement getElementOf(ContextElement e, ContextKey key) { return e.getKey() == key ? e : null; }

    /**
     * Unlike kotlin's plus, no ContinuationInterceptor is moved to the end.
     */
    public static ContextChain plusContext(ContextChain left, ContextChain right) {
        if (right == EmptyContext.INSTANCE) return left;
        return (ContextChain) right.fold((acc, el) -> {
            ContextChain rest = ((ContextChain) acc).minusKey(((ContextElement) el).getKey());
            return rest == EmptyContext.INSTANCE ? el : new CombinedChain(rest, (ContextElement) el);
        }, left);
    }

    public static Modifier background(Modifier m, long color, Object shape) { return m.with("bg", color, shape); }
}
