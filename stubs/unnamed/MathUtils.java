// Stands in for kotlin.ranges helpers (coerceIn, until), the view-tree lifecycle lookup, and the saved update-info reader.
package unnamed;

import android.view.View;
import com.sybevex.client.R;
import org.json.JSONObject;

public final class MathUtils {
    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }

    public static IntRange range(int from, int toExclusive) { return new IntRange(from, toExclusive - 1); }

    public static UpdateInfo toUpdateInfo(JSONObject update) throws Exception {
        return new AppConfig(new JSONObject().put("update", update)).update;
    }

    public static Object findLifecycleOwner(View v) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            Object tag = ((View) p).getTag(R.id.view_tree_lifecycle_owner);
            if (tag != null) return tag;
        }
        return null;
    }
}
