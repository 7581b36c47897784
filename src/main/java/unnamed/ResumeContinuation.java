/*
 * Continuation for a suspended flow collection: invokeSuspend stores the resumed result, sets the
 * top bit of label and re-enters FlowUtils.collectFlow with itself.
 */
package unnamed;

public final class ResumeContinuation extends SuspendLambda {
    public Flow flow;
    public FlowCollector collector;
    public Block emitter;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.collectFlow(null, null, null, this);
    }

    public ResumeContinuation(Continuation completion) {
        super(completion);
    }
}
