// Stands in for EdgeToEdge's API 30 implementation: decor not fitting system windows, light bars through the insets controller.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowStyle30 extends WindowStyle29 {
    @Override
    public void apply(ColorSpec status, ColorSpec nav, Window window, View view, boolean statusDark, boolean navDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(status.scrim(statusDark));
        window.setNavigationBarColor(nav.scrim(navDark));
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, lightNav = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance((statusDark ? 0 : light) | (navDark ? 0 : lightNav), light | lightNav);
    }
}
