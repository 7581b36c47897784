// Stands in for CoroutineContext.Element.
package unnamed;

public interface ContextElement extends ContextChain {
    ContextKey getKey();
}
