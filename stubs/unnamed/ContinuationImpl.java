// Stands in for kotlin's ContinuationImpl (same as SuspendLambda).
package unnamed;

public abstract class ContinuationImpl extends SuspendLambda {
    public ContinuationImpl(Continuation completion) { super(completion); }
}
