// Stands in for kotlinx CoroutineScope, as CoroutineJob shapes it.
package unnamed;

public interface CoroutineScope {
    ContextChain getParentContext();
}
