// Stands in for kotlin.collections' empty-collection failure (maxOf on no elements).
package unnamed;

import java.util.NoSuchElementException;

public final class Assertions {
    public static void fail() {
        throw new NoSuchElementException();
    }
}
