// Stands in for kotlin's BaseContinuationImpl/SuspendLambda: resuming runs invokeSuspend (on the context's dispatcher), then resumes the completion unless suspended.
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

abstract class SuspendLambdaBase(val arity: Int, val completion: CoroutineContinuation?) : CoroutineContinuation {
    protected abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val raw = result.exceptionOrNull()?.let { ResultHelpers.failure(it) } ?: result.getOrNull()
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        // Dispatches itself when the dispatcher asks; Kotlin's BaseContinuationImpl.resumeWith
        // runs invokeSuspend at once, and dispatching happens only through intercepted
        // continuations.
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) dispatcher.dispatch(context, Runnable { resume(raw) }) else resume(raw)
    }

    private fun resume(raw: Any?) {
        val outcome = try {
            invokeSuspend(raw).also { if (it === CoroutineState.COROUTINE_SUSPENDED) return }
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        completion?.resumeWith(Result.success(outcome))
    }
}
