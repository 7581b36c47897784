// Stands in for androidx EdgeToEdge's base implementation: layout behind the bars, bar scrims, light-bar flags.
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowStyle {
    public void apply(ColorSpec status, ColorSpec nav, Window window, View view, boolean statusDark, boolean navDark) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | (statusDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | (navDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        window.setStatusBarColor(status.scrim(statusDark));
        window.setNavigationBarColor(nav.scrim(navDark));
    }

    public void adjustLayout(Window window) {}
}
