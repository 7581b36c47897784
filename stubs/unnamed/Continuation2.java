// Stands in for kotlin's ContinuationImpl (same as SuspendLambda).
package unnamed;

public abstract class Continuation2 extends SuspendLambda {
    public Continuation2(Continuation completion) { super(completion); }
}
