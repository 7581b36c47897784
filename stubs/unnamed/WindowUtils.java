// Stands in for EdgeToEdge's cutout setting: content may extend into the display cutout.
package unnamed;

import android.os.Build;
import android.view.WindowManager;

public final class WindowUtils {
    public static void setEdgeToEdge(WindowManager.LayoutParams attrs) {
        attrs.layoutInDisplayCutoutMode = Build.VERSION.SDK_INT >= 30 ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
