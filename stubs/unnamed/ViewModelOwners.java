// Stands in for ViewTreeViewModelStoreOwner.get: the owner tag on the view or a parent.
package unnamed;

import android.view.View;
import com.sybevex.client.R;

public final class ViewModelOwners {
    public static Object findViewModelStoreOwner(View v) { return find(v, R.id.view_tree_view_model_store_owner); }

    static Object find(View v, int id) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            Object tag = ((View) p).getTag(id);
            if (tag != null) return tag;
        }
        return null;
    }
}
