// Stands in for a flow-collect suspend function in its resumable form: a resumed frame gives back its result.
package unnamed;

public final class FlowUtils {
    public static Object collectFlow(Flow flow, FlowCollector collector, Block emitter, Continuation cont) {
        if (cont instanceof ResumeContinuation && (((ResumeContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            ResumeContinuation frame = (ResumeContinuation) cont;
            frame.label &= Integer.MAX_VALUE;
            ResultChecks.throwOnFailure(frame.result);
            return frame.result;
        }
        return UnitResult.INSTANCE;
    }
}
