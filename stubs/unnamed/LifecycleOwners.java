// Stands in for ViewTreeLifecycleOwner.get: the owner tag on the view or a parent.
package unnamed;

import android.view.View;
import com.sybevex.client.R;

public final class LifecycleOwners {
    public static Object findLifecycleOwner(View v) { return ViewModelOwners.find(v, R.id.view_tree_lifecycle_owner); }
}
