// Stands in for kotlinx JobSupport: a job that completes once, with a value or a CompletedExceptionally.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function2;

/**
 * Completion here is immediate and waits for no children: cancel completes the job at once, and
 * initParentJob only stores the parent without attaching to it, so the parent's cancellation does
 * not reach this job as it does in kotlinx.
 */
public abstract class JobSupportBase implements JobHandle {
    public JobHandle parent;
    public boolean active;
    public Object state;
    public boolean completed;

    public JobSupportBase(boolean active) { this.active = active; }

    protected void initParentJob(JobHandle parent) { this.parent = parent; }

    public String cancellationExceptionMessage() { return "Job was cancelled"; }

    public void handleOnCompletionException(CompletionHandlerFailure exception) { throw exception; }

    public void onCompletionInternal(Object state) {}

    public String nameString() { return getClass().getSimpleName(); }

    public synchronized Object makeCompletingOnce(Object proposed) {
        if (completed) throw new IllegalStateException("Job " + nameString() + " is already complete or completing");
        completed = true;
        active = false;
        state = proposed;
        try {
            onCompletionInternal(proposed);
        } catch (Throwable e) {
            handleOnCompletionException(new CompletionHandlerFailure("Exception in completion handler for " + nameString(), e));
        }
        return proposed;
    }

    public void afterResume(Object state) {}

    public void cancel(CancellationException cause) {
        if (!completed) makeCompletingOnce(new CompletedExceptionally(cause != null ? cause : new CancellationException(cancellationExceptionMessage()), false));
    }

    public ContextKey getKey() { return ContextKeys.job; }

    public ContextElement get(ContextKey key) { return CommonUtils.getElementOf(this, key); }

    public Object fold(Function2 operation, Object initial) { return operation.invoke(initial, this); }

    public ContextChain minusKey(ContextKey key) { return CommonUtils.minusKeyOf(this, key); }

    public ContextChain plus(ContextChain context) { return CommonUtils.plusContext(this, context); }
}
