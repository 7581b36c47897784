// Stands in for material3 Icon: an ImageView showing the given drawable resource, with its content description.
package unnamed;

import android.widget.ImageView;

public final class IconComponents {
    public static void icon(Object image, String description, Modifier m, long tint, UiComposer c, int changed, int defaults) {
        ImageView v = new ImageView(c.context());
        v.setImageResource((Integer) image);
        v.setContentDescription(description);
        c.emit(v, m);
    }
}
