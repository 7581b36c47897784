// Stands in for the image library's memory cache: the last `size` decoded images by URL (least recently used go first).
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;

public final class MemoryCache extends LinkedHashMap<String, Bitmap> {
    public final int size;

    public MemoryCache(int size) {
        super(16, 0.75f, true);
        this.size = size;
    }

    @Override
    protected boolean removeEldestEntry(java.util.Map.Entry<String, Bitmap> eldest) { return size() > size; }
}
