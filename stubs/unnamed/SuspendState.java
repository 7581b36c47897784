// Stands in for kotlin's COROUTINE_SUSPENDED marker (same as CoroutineState).
package unnamed;

public final class SuspendState extends CoroutineState {
}
