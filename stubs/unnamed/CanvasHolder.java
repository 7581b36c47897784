// Stands in for Compose's shared canvas holder.
package unnamed;

import android.graphics.Canvas;

public final class CanvasHolder {
    public static Canvas canvas;
}
