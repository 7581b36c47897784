package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendPairInvoker(
    private val dataSource: zv1,
    private val repository: Repository
) {

    suspend fun invoke(scope: CoroutineScope) {
        zy.l(ScopedRepositoryBlock(dataSource, repository, null, 1))
    }

    suspend fun invokeWithBlock(scope: CoroutineScope) {
        p30.h(dataSource, RepositoryBlock(repository, null))
    }

    suspend fun invokeWithCallbacks(scope: CoroutineScope) {
        val function = RepositoryFunction(repository, 0)
        val action = RepositoryAction(repository, 0)
        // Same repository as the action above; only the integer argument differs.
        val secondAction = RepositoryAction(repository, 1)
        val handler = RepositoryHandler(repository, 19)
        val functionAdapter = FunctionAdapter(function, 2)
        val actionAdapter = ActionAdapter(action, 19)
        val defaultCallback = DefaultCallback(14)

        // CallbacksBlock takes its callbacks by position, so swapping two arguments of compatible
        // types changes behaviour without a compile error.
        p30.h(
            dataSource,
            CallbacksBlock(defaultCallback, functionAdapter, handler, secondAction, actionAdapter, null)
        )
    }
}
