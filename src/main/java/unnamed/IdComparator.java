package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

/** Orders notification items by ascending "id" (variant 9, the only one used). */
public final class IdComparator implements Comparator<JSONObject> {
    public final byte variant;

    public IdComparator(byte variant) {
        this.variant = variant;
    }

    @Override
    public int compare(JSONObject a, JSONObject b) {
        return Integer.compare(a.optInt("id"), b.optInt("id"));
    }
}
