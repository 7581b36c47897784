package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Each invoke variant hands the stored event to callable.b; only the wrapping differs.
 */
class SuspendInvoker(
    private val callable: zf1,
    private val argument: Event
) {

    suspend fun invoke(scope: CoroutineScope) {
        callable.b(argument)
    }

    suspend fun invokeWrapped(scope: CoroutineScope) {
        callable.b(WrappedEvent(argument))
    }
}
