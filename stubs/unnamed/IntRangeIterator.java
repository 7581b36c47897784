// Stands in for kotlin.ranges' IntProgressionIterator.
package unnamed;

import java.util.Iterator;

/**
 * Past the end, nextInt keeps returning last, where Kotlin's iterator throws
 * NoSuchElementException.
 */
public final class IntRangeIterator implements Iterator {
    public boolean hasNext;
    public int next;
    public final int last;

    public IntRangeIterator(int first, int last) { next = first; this.last = last; hasNext = first <= last; }

    public int nextInt() {
        int v = next;
        if (v >= last) hasNext = false; else next = v + 1;
        return v;
    }

    public boolean hasNext() { return hasNext; }

    public Object next() { return nextInt(); }
}
