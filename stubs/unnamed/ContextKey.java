// Stands in for CoroutineContext.Key.
package unnamed;

public interface ContextKey {
}
