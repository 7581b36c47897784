// Stands in for the image library's component registry (mappers, interceptors, decoders, fetchers, keyers).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistry {
    public final List all = new ArrayList();

    public ComponentRegistry(List a, List b, List c, List d, List e) {
        all.addAll(a);
        all.addAll(b);
        all.addAll(c);
        all.addAll(d);
        all.addAll(e);
    }
}
