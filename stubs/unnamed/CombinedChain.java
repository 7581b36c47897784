// Stands in for kotlin's CombinedContext: a left context plus one element.
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Unlike kotlin's CombinedContext, defines no equals or hashCode, so chains compare by identity.
 */
public final class CombinedChain implements ContextChain {
    final ContextChain left;
    final ContextElement element;

    CombinedChain(ContextChain left, ContextElement element) { this.left = left; this.element = element; }

    public ContextElement get(ContextKey key) {
        ContextElement e = element.get(key);
        return e != null ? e : left.get(key);
    }

    public Object fold(Function2 operation, Object initial) { return operation.invoke(left.fold(operation, initial), element); }

    public ContextChain minusKey(ContextKey key) {
        if (element.get(key) != null) return left;
        ContextChain l = left.minusKey(key);
        return l == left ? this : l == EmptyContext.INSTANCE ? element : new CombinedChain(l, element);
    }

    public ContextChain plus(ContextChain context) { return CommonUtils.plusContext(this, context); }
}
