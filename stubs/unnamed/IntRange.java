// Stands in for kotlin.ranges' IntRange (from..last).
package unnamed;

import java.util.Iterator;

/**
 * Both ends are inclusive, so first greater than last gives no elements.
 */
public final class IntRange implements Iterable {
    public final int first, last;

    public IntRange(int first, int last) { this.first = first; this.last = last; }

    public Iterator iterator() { return new IntRangeIterator(first, last); }
}
