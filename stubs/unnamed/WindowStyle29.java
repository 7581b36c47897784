// Stands in for EdgeToEdge's API 29 implementation: the bars' own contrast scrims off (the app's scrims are used).
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowStyle29 extends WindowStyle28 {
    @Override
    public void apply(ColorSpec status, ColorSpec nav, Window window, View view, boolean statusDark, boolean navDark) {
        super.apply(status, nav, window, view, statusDark, navDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
