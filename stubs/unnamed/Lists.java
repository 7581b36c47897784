// Stands in for kotlin.collections helpers (sortedWith, take, firstOrNull).
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * take returns an empty list for a negative n, where Kotlin's take throws
 * IllegalArgumentException.
 */
public final class Lists {
    public static List sortedBy(Iterable items, Comparator comparator) {
        ArrayList list = new ArrayList();
        for (Object o : items) list.add(o);
        list.sort(comparator);
        return list;
    }

    public static List take(int n, Iterable items) {
        ArrayList list = new ArrayList();
        for (Object o : items) {
            if (list.size() >= n) break;
            list.add(o);
        }
        return list;
    }

    public static <T> T firstOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
