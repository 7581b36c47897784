/*
 * Two uses share one class. The no-argument form downloads the config's update APK on a thread
 * into the cache file, and reports progress and the result through state on the main looper. The
 * context form builds an ImageLoader from components and a cache map.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.sybevex.app.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Two shapes: the app updater (new Updater(): activity, state, check()) and the image-loader
 * builder (new Updater(context): components, cache, build()).
 */
public final class Updater {
    public Object components;
    public LiveValue state;
    public MainActivity activity;
    public Object cache;
    File file;

    public Updater() {}

    public Updater(Context context) {
        this.cache = new CacheMap();
    }

    /**
     * Needs the context constructor, the only one that sets cache. A MemoryCache stored under
     * SizeKeys.SIZE is reused; otherwise a new MemoryCache(100) is made.
     */
    public ImageLoader build() {
        Object memoryCache = ((CacheMap) cache).entries.get(SizeKeys.SIZE);
        return new ImageLoader((ComponentRegistry) components, memoryCache instanceof MemoryCache ? (MemoryCache) memoryCache : new MemoryCache(100));
    }

    /** The downloaded APK, served to the installer by UpdateFiles. */
    public static File apk(Context c) { return new File(c.getCacheDir(), "update.apk"); }

    /** Downloads the offered APK (once), then waits for the install permission or is done. */
    public void check() {
        // A running download is not restarted, and a finished one skips straight to the permission
        // check.
        if (state.getValue() instanceof Downloading) return;
        if (file != null) {
            finish();
            return;
        }
        state.setValue(new Downloading(0));
        final File out = apk(activity);
        final AppConfig config = (AppConfig) AppState.configState.getValue();
        new Thread(() -> {
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(Network.siteUrl(config.update.url)).openConnection();
                if (con.getResponseCode() != 200) throw new IOException("HTTP " + con.getResponseCode());
                long length = con.getContentLengthLong(), done = 0;
                int last = 0;
                try (InputStream in = con.getInputStream(); OutputStream o = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        o.write(buf, 0, n);
                        done += n;
                        // Progress is posted only when the whole percent changes; for example,
                        // 8192 of 100000 bytes gives 8. An unknown length stays at 0 and posts
                        // nothing more.
                        int p = length > 0 ? (int) (done * 100 / length) : 0;
                        if (p != last) post(new Downloading(last = p));
                    }
                }
                // file is set on the main looper. After an error it stays null, so the next check
                // downloads again.
                new Handler(Looper.getMainLooper()).post(() -> {
                    file = out;
                    finish();
                });
            } catch (Exception e) {
                post(StatusError.INSTANCE);
            }
        }).start();
    }

    void finish() {
        // Before API 26 no install permission is needed.
        boolean allowed = Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls();
        state.setValue(allowed ? StatusDone.INSTANCE : StatusPermission.INSTANCE);
    }

    void post(Object status) { new Handler(Looper.getMainLooper()).post(() -> state.setValue(status)); }
}
