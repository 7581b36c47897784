// Stands in for the permission launcher of rememberLauncherForActivityResult: launch asks the activity; the answer goes to the callback.
package unnamed;

import android.content.Context;

public final class DerivedState {
    public final DerivedConfig config;
    public final UnaryFunction callback;
    public final Context context;

    public DerivedState(DerivedConfig config, UnaryFunction callback, Context context) {
        this.config = config;
        this.callback = callback;
        this.context = context;
    }

    public void launch(Object permission) {
        BaseActivity a = (BaseActivity) context;
        a.permissionCallback = callback;
        a.requestPermissions(new String[]{(String) permission}, 1);
    }
}
