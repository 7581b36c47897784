// Stands in for material3 Icon: an ImageView with a plain placeholder (or the given Drawable) and its content description.
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public final class IconComponents {
    public static void icon(Object image, String description, Modifier m, long tint, UiComposer c, int changed, int defaults) {
        ImageView v = new ImageView(c.context());
        int px = (int) (24 * v.getResources().getDisplayMetrics().density);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setColor(0xFF9E9E9E);
        placeholder.setSize(px, px);
        v.setImageDrawable(image instanceof Drawable ? (Drawable) image : placeholder);
        v.setContentDescription(description);
        c.emit(v, m);
    }
}
