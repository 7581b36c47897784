// Stands in for kotlin's MapBuilder storage: insertion-ordered slots, a negative hash marks a removed one.
package unnamed;

import java.util.Arrays;

/**
 * Keys are found by a linear scan, and removeAt leaves size unchanged. A null key throws
 * NullPointerException here, which Kotlin's map builder accepts.
 */
public class OrderedHashMap {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int[] hashes = new int[8];
    public int size;
    public int modCount;
    public boolean readOnly;

    public void put(Object key, Object value) {
        checkIsMutable();
        for (int i = 0; i < size; i++) {
            if (hashes[i] >= 0 && key.equals(keys[i])) { values[i] = value; return; }
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
            hashes = Arrays.copyOf(hashes, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        hashes[size++] = key.hashCode() & Integer.MAX_VALUE;
        modCount++;
    }

    public void checkIsMutable() { if (readOnly) throw new UnsupportedOperationException(); }

    public void removeAt(int index) {
        keys[index] = null;
        values[index] = null;
        hashes[index] = -1;
        modCount++;
    }
}
