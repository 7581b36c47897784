// Stands in for kotlin's ContinuationImpl for the Java Continuation: resuming runs invokeSuspend, then the completion.
package unnamed;

public abstract class SuspendLambda implements Continuation {
    public final Continuation completion;

    public SuspendLambda(Continuation completion) { this.completion = completion; }

    public abstract Object invokeSuspend(Object result);

    public ContextChain getContext() { return completion != null ? completion.getContext() : EmptyContext.INSTANCE; }

    public void resumeWith(Object result) {
        Object r;
        try {
            r = invokeSuspend(result);
            if (r == SuspendState.COROUTINE_SUSPENDED) return;
        } catch (Throwable e) {
            r = ResultHelpers.failure(e);
        }
        if (completion != null) completion.resumeWith(r);
    }
}
