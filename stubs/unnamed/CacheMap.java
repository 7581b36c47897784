// Stands in for the image library's builder extras (option key -> value).
package unnamed;

import java.util.HashMap;

public final class CacheMap {
    public final java.util.Map entries = new HashMap();
}
