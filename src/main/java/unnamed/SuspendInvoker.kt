package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Each invoke variant hands the stored event to callable.emit; only the wrapping differs.
 */
class SuspendInvoker(
    private val callable: InteractionSource,
    private val argument: Event
) {

    suspend fun invoke(scope: CoroutineScope) {
        callable.emit(argument)
    }

    suspend fun invokeWrapped(scope: CoroutineScope) {
        callable.emit(WrappedEvent(argument))
    }
}
