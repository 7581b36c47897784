// Stands in for androidx ComponentActivity: the activity that is its views' owner; passes permission answers to the launcher's callback.
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
    public UnaryFunction permissionCallback;

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        UnaryFunction cb = permissionCallback;
        permissionCallback = null;
        if (cb != null) cb.invoke(results.length > 0 && results[0] == 0);
    }
}
