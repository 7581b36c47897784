/*
 * Ignores layout requests and forced layouts, reports a measured size of 0x0 and a child count of
 * zero, and returns null from invalidateChildInParent. drawChildOnCanvas passes one child to the
 * platform drawChild.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

// A view group that never measures or lays out; it only draws children onto a supplied canvas.
public abstract class NoLayoutViewGroup extends ViewGroup {
   public NoLayoutViewGroup(Context context) {
      super(context);
   }

   @Override
   public final void forceLayout() {
   }

   @Override
   public int getChildCount() {
      return 0;
   }

   @Override
   public final ViewParent invalidateChildInParent(int[] location, Rect dirtyRect) {
      return null;
   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }

   @Override
   public final void requestLayout() {
   }

   public final void drawChildOnCanvas(DrawContext ctx, View child, long drawingTime) {
      // The cast requires ctx to be a CanvasDrawContext; any other DrawContext throws
      // ClassCastException.
      super.drawChild(((CanvasDrawContext)ctx).canvas, child, drawingTime);
   }
}
