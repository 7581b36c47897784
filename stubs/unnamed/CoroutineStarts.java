// Stands in for kotlin's startCoroutineUndispatched / createCoroutineUnintercepted / intercepted for the Java Continuation.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineStarts {
    public static Object invokeWithReceiver(Function2 block, Object receiver, Continuation completion) {
        return block.invoke(receiver, completion);
    }

    /**
     * Returns c as is, while kotlin's intercepted wraps it through the context's dispatcher.
     */
    public static Continuation intercepted(Continuation c) { return c; }

    public static Continuation createContinuation(Object receiver, Continuation completion, Function2 block) {
        return new Continuation() {
            public ContextChain getContext() { return completion.getContext(); }

            public void resumeWith(Object result) {
                Object r;
                try {
                    ResultChecks.throwOnFailure(result);
                    r = block.invoke(receiver, completion);
                } catch (Throwable e) {
                    r = ResultHelpers.failure(e);
                }
                if (r != SuspendState.COROUTINE_SUSPENDED) completion.resumeWith(r);
            }
        };
    }
}
