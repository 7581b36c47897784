// Stand-ins for the interaction source, loader tasks and pointer-input helpers the small suspend invokers call.
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

fun interface zf1 { suspend fun b(interaction: Any?) }
class WrappedEvent(val event: Event)

class LoaderController(val primaryTask: Job, val secondaryTask: CompletableJob)
class LoaderHost(val controller: LoaderController)

class zv1
class Repository
object zy { suspend fun l(block: Any): Any = coroutineScope { block } }
object p30 { suspend fun h(scope: zv1, block: Any): Any = block }
class ScopedRepositoryBlock(val scope: zv1, val repository: Repository, val completion: CoroutineContinuation?, val variant: Int)
class RepositoryBlock(val repository: Repository, val completion: CoroutineContinuation?)
class RepositoryFunction(val repository: Repository, val variant: Int)
class RepositoryAction(val repository: Repository, val variant: Int)
class RepositoryHandler(val repository: Repository, val variant: Int)
class FunctionAdapter(val function: RepositoryFunction, val variant: Int)
class ActionAdapter(val action: RepositoryAction, val variant: Int)
class DefaultCallback(val variant: Int)
class CallbacksBlock(val fallback: DefaultCallback, val function: FunctionAdapter, val handler: RepositoryHandler,
                     val action: RepositoryAction, val actionAdapter: ActionAdapter, val completion: CoroutineContinuation?)
