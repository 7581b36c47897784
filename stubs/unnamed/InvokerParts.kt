// Stand-ins for the interaction source, loader tasks and pointer-input helpers the small suspend invokers call.
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * In this stub detect returns its block at once without awaiting any pointer input, and
 * ScopedRepositoryBlock.invoke has an empty body; the other classes only hold their arguments.
 */
fun interface InteractionSource { suspend fun emit(interaction: Any?) }
class WrappedEvent(val event: Event)

class LoaderController(val primaryTask: Job, val secondaryTask: CompletableJob)
class LoaderHost(val controller: LoaderController)

class PointerInputScope
class Repository
object PointerGestures { suspend fun detect(scope: PointerInputScope, block: Any): Any = block }
class ScopedRepositoryBlock(val scope: PointerInputScope, val repository: Repository, val completion: CoroutineContinuation?, val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
class RepositoryBlock(val repository: Repository, val completion: CoroutineContinuation?)
class RepositoryFunction(val repository: Repository, val variant: Int)
class RepositoryAction(val repository: Repository, val variant: Int)
class RepositoryHandler(val repository: Repository, val variant: Int)
class FunctionAdapter(val function: RepositoryFunction, val variant: Int)
class ActionAdapter(val action: RepositoryAction, val variant: Int)
class DefaultCallback(val variant: Int)
class CallbacksBlock(val fallback: DefaultCallback, val function: FunctionAdapter, val handler: RepositoryHandler,
                     val action: RepositoryAction, val actionAdapter: ActionAdapter, val completion: CoroutineContinuation?)
