/*
 * Base for a coroutine that is itself the job of its own context. It joins the parent job found in
 * the incoming context, completes through the job state machine when its body resumes it, and
 * passes the final state to one of two overridable hooks. startCoroutine picks one of four start
 * paths by the start mode's ordinal. Failures caught on the ordinal 0 and 3 paths are fed back
 * through resumeWith, so the job completes exceptionally before anything else happens.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineJob extends JobSupportBase implements Continuation, CoroutineScope {
    /**
     * The incoming context with this job added; both getContext and getParentContext return it.
     */
    public final ContextChain context;

    public CoroutineJob(ContextChain context, boolean active) {
        super(active);
        // The parent job is read from the context as passed in, before context.plus(this) on the
        // next line builds the stored one.
        initParentJob((JobHandle) context.get(ContextKeys.job));
        this.context = context.plus(this);
    }

    @Override
    public final String cancellationExceptionMessage() {
        // A subclass named Loader yields "Loader was cancelled". An anonymous class has an empty
        // simple name, which leaves just " was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleOnCompletionException(CompletionHandlerFailure exception) {
        CoroutineExceptions.handle(context, exception);
    }

    @Override
    public String nameString() {
        return super.nameString();
    }

    @Override
    public final void onCompletionInternal(Object state) {
        // An exceptional final state goes to onCancelled with its cause and handled flag. Any
        // other state, including null, is treated as a success value for onSuccess.
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally failed = (CompletedExceptionally) state;
            // The handled flag is read through Unsafe at its field offset.
            onCancelled(failed.cause, UnsafeHolder.unsafe.getIntVolatile(failed, CompletedExceptionally.handledOffset) == 1);
            return;
        }
        onSuccess(state);
    }

    @Override
    public final ContextChain getParentContext() {
        return context;
    }

    @Override
    public final ContextChain getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable failure = ResultHelpers.exceptionOrNull(result);
        // A failed Result is wrapped with handled set to false; a successful one is passed on as
        // its raw value.
        Object state = makeCompletingOnce(failure != null ? new CompletedExceptionally(failure, false) : result);
        // While children are still finishing, completion is deferred and afterResume is not called
        // on this pass.
        if (state == RuntimeMarkers.completingWaitingChildren) {
            return;
        }
        afterResume(state);
    }

    /**
     * Empty default hooks for subclasses, reached only from onCompletionInternal once the final
     * state is known.
     */
    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onSuccess(Object value) {
    }

    public final void startCoroutine(CoroutineStartMode start, CoroutineJob receiver, Function2 block) {
        try {
            int ordinal = start.ordinal();
            Unit unit = Unit.INSTANCE;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            Failures.noWhenBranch();
                            return;
                        }
                        Object result;
                        try {
                            final ContextChain context = this.context;
                            // The block runs on the calling thread with this context installed.
                            // The finally restores the previous thread state even when the block
                            // throws.
                            final Object previousState = Channels.updateThreadContext(context, null);
                            try {
                                // Suspend lambdas are invoked directly after checking that their
                                // arity is 2; any other function goes through invokeWithReceiver.
                                if (!(block instanceof SuspendLambdaBase)) {
                                    result = CoroutineStarts.invokeWithReceiver(block, receiver, this);
                                } else {
                                    RuntimeMarkers.checkFunctionArity(2, block);
                                    result = block.invoke(receiver, this);
                                }
                            } finally {
                                Channels.restoreThreadContext(context, previousState);
                            }
                        } catch (Throwable e) {
                            // A DispatchWrapperException is unwrapped so the job fails with the
                            // original cause; unlike the ordinal 0 path, nothing is rethrown.
                            resumeWith(ResultHelpers.failure(e instanceof DispatchWrapperException ? ((DispatchWrapperException) e).cause : e));
                            return;
                        }
                        // A suspended body resumes this job later through resumeWith; any other
                        // result completes the job now.
                        if (result != SuspendState.COROUTINE_SUSPENDED) {
                            resumeWith(result);
                            return;
                        }
                    } else {
                        // Ordinal 2 resumes the intercepted continuation directly instead of using
                        // resumeCancellable. A throw here is not caught locally and reaches only
                        // the outer handler. Ordinal 1 skips this block and starts nothing.
                        block.getClass();
                        CoroutineStarts.intercepted(CoroutineStarts.createContinuation(receiver, this, block)).resumeWith(unit);
                    }
                }
                return;
            }
            try {
                // Ordinal 0 resumes the intercepted continuation through resumeCancellable with
                // Unit.
                SharedRuntime.resumeCancellable(CoroutineStarts.intercepted(CoroutineStarts.createContinuation(receiver, this, block)), unit);
                return;
            } catch (Throwable e) {
                Throwable cause = e;
                if (cause instanceof DispatchWrapperException) {
                    cause = ((DispatchWrapperException) cause).cause;
                }
                resumeWith(ResultHelpers.failure(cause));
                // The failure is recorded on the job first and then rethrown to the caller.
                throw cause;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
