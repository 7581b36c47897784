// Stands in for kotlin.collections' mapOf(vararg pairs) (same as MapUtils.pairsToMap).
package unnamed;

import java.util.Map;

public final class MapTools {
    public static Map mapOf(Placeholder... pairs) { return MapUtils.pairsToMap(pairs); }
}
