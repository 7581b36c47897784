// Stands in for kotlin.collections' toList and collectionSizeOrDefault.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    public static List toList(Iterable items) {
        List list = new ArrayList();
        for (Object o : items) list.add(o);
        return list;
    }

    /**
     * Kotlin takes this default as an argument.
     */
    public static int sizeOf(Iterable items) { return items instanceof Collection ? ((Collection) items).size() : 10; }
}
