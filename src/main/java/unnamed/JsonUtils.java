/*
 * Lenient JSON reads: getString yields an empty string for a missing or null key. objects copies
 * only an array's JSONObject entries into a new list, which is empty for a null array. optString
 * and toIterable just delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** JSON reading helpers. */
public final class JsonUtils {
    public static String getString(JSONObject json, String key) {
        return json.isNull(key) ? "" : json.optString(key);
    }

    public static String optString(JSONObject json, String key) {
        return getString(json, key);
    }

    public static Iterable objects(JSONArray array) {
        List list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) list.add(o);
        }
        return list;
    }

    public static Iterable toIterable(JSONArray array) {
        return objects(array);
    }
}
