/*
 * Three suspend entry points work over the same pointerScope and repository. invoke runs a
 * ScopedRepositoryBlock inside coroutineScope. The other two pass a block to
 * PointerGestures.detect, and the last builds that block from repository-bound callbacks and
 * adapters.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SuspendPairInvoker(
    private val pointerScope: PointerInputScope,
    private val repository: Repository
) {

    suspend fun invoke(scope: CoroutineScope) {
        // coroutineScope waits for the block and any children it launches before invoke returns.
        coroutineScope(ScopedRepositoryBlock(pointerScope, repository, null, 1))
    }

    suspend fun invokeWithBlock(scope: CoroutineScope) {
        PointerGestures.detect(pointerScope, RepositoryBlock(repository, null))
    }

    suspend fun invokeWithCallbacks(scope: CoroutineScope) {
        val function = RepositoryFunction(repository, 0)
        val action = RepositoryAction(repository, 0)
        val secondAction = RepositoryAction(repository, 1)
        val handler = RepositoryHandler(repository, 19)
        val functionAdapter = FunctionAdapter(function, 2)
        val actionAdapter = ActionAdapter(action, 19)
        val defaultCallback = DefaultCallback(14)

        PointerGestures.detect(
            pointerScope,
            CallbacksBlock(defaultCallback, functionAdapter, handler, secondAction, actionAdapter, null)
        )
    }
}
