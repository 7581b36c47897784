// Stands in for a suspend layout function in its resumable form, plus its frame types.
package unnamed;

public class SpacingLayout {
    public static Object layout(Object layout, Object item, Object measure, Object constraints, Object next, long offset, Continuation cont) {
        if (cont instanceof SpacingContinuation && (((SpacingContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            SpacingContinuation frame = (SpacingContinuation) cont;
            frame.label &= Integer.MAX_VALUE;
            ResultChecks.throwOnFailure(frame.result);
            return frame.result;
        }
        return UnitResult.INSTANCE;
    }
}

class LayoutItem {
}

class LayoutMeasure {
}

class LayoutConstraints {
}
