// Stands in for ComponentActivity.setContent's default layout params.
package unnamed;

import android.view.ViewGroup;

public final class ComposeViews {
    public static final ViewGroup.LayoutParams LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
