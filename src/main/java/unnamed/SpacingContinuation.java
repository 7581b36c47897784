/*
 * Holds suspension state for SpacingLayout.layout: the resumed result, the label, and the locals
 * saved in L$0 to L$4.
 */
package unnamed;

public final class SpacingContinuation extends ContinuationImpl {
   public Object result;
   public SpacingLayout L$0;
   public LayoutItem L$1;
   public LayoutMeasure L$2;
   public LayoutConstraints L$3;
   public int label;
   public LayoutItem L$4;

   public SpacingContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on label before layout is re-entered with this continuation, which
      // carries the saved state.
      this.label |= Integer.MIN_VALUE;
      return SpacingLayout.layout(null, null, null, null, null, 0L, this);
   }
}
