// Stands in for the image library's loader: memory cache first, else fetch off the main thread and cache.
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    static final ExecutorService IO = Executors.newCachedThreadPool();
    public final MemoryCache memory;
    final FetcherFactory fetcher;
    final HashMap<String, ImageView> pending = new HashMap<>();

    public ImageLoader(ComponentRegistry components, MemoryCache memory) {
        this.memory = memory;
        FetcherFactory f = null;
        for (Object o : components.all) if (o instanceof FetcherFactory) f = (FetcherFactory) o;
        fetcher = f;
    }

    /** Shows the cached image at once, else loads it and shows it in the view last asked for it. */
    public void load(String url, ImageView view) {
        Bitmap cached = memory.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (pending.put(url, view) != null || fetcher == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        IO.execute(() -> {
            Bitmap b;
            try {
                b = fetcher.fetch(url);
            } catch (Exception e) {
                b = null;
            }
            Bitmap result = b;
            main.post(() -> {
                ImageView target = pending.remove(url);
                if (result == null) return;
                memory.put(url, result);
                target.setImageBitmap(result);
            });
        });
    }
}
