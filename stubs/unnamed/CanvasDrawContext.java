// Stands in for a draw context over an android Canvas.
package unnamed;

import android.graphics.Canvas;

public class CanvasDrawContext implements DrawContext {
    public Canvas canvas;

    public CanvasDrawContext(Canvas canvas) { this.canvas = canvas; }
}
