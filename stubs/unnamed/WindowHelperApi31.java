// Stands in for SplashScreen's API 31 helper (the platform shows the splash; the app's theme is the post-splash one).
package unnamed;

import android.app.Activity;

public class WindowHelperApi31 extends Wrapper {
    public WindowHelperApi31(Activity activity) { super(activity); }
}
