// Stands in for ViewTreeSavedStateRegistryOwner.get: the owner tag on the view or a parent.
package unnamed;

import android.view.View;
import com.sybevex.client.R;

public final class SavedStateOwners {
    public static Object findSavedStateOwner(View v) { return ViewModelOwners.find(v, R.id.view_tree_saved_state_registry_owner); }
}
