/*
 * Builds LinkedHashMaps from key/value pairs and copies maps, sizing each one ahead for its entry
 * count. pairsToMap, listToMap and copyMap return Maps.EMPTY for no entries. listToMap and copyMap
 * return a singleton map for one entry and a LinkedHashMap in insertion order otherwise, so
 * callers must not rely on the result being mutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils extends StateUtils {
    /**
     * A key present with a null value returns null; only an absent key throws.
     */
    public static Object getOrFail(HashMap map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * Capacity that holds expectedSize entries under a 0.75 load factor. Example: 6 gives 6 / 0.75
     * + 1 = 9. Sizes below 3 just add one, so 2 gives 3, and from 2^30 up the result is
     * Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1073741824 ? (int) (((float) expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    public static Map pairsToMap(Placeholder... pairArray) {
        if (pairArray.length > 0) {
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(mapCapacity(pairArray.length));
            putPairs(linkedHashMap, pairArray);
            return linkedHashMap;
        }
        return Maps.EMPTY;
    }

    /**
     * A repeated key overwrites the earlier value while keeping its first position in a
     * LinkedHashMap.
     */
    public static final void putPairs(HashMap map, Placeholder[] pairs) {
        for (Placeholder pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    public static Map listToMap(ArrayList listArr) {
        switch (listArr.size()) {
            case 0:
                return Maps.EMPTY;
            case 1:
                Placeholder pair = (Placeholder) listArr.get(0);
                return Collections.singletonMap(pair.first, pair.second);
            default:
                Map linkedHashMap = new LinkedHashMap<>(mapCapacity(listArr.size()));
                for (Object item : listArr) {
                    Placeholder itemPair = (Placeholder) item;
                    linkedHashMap.put(itemPair.first, itemPair.second);
                }
                return linkedHashMap;
        }
    }

    public static Map copyMap(Map map) {
        switch (map.size()) {
            case 0:
                return Maps.EMPTY;
            case 1:
                Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            default:
                return new LinkedHashMap<>(map);
        }
    }
}
