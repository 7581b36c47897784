// Stands in for the image library's network fetcher: GETs an image URL and decodes it to a Bitmap.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FetcherFactory {
    public final FactoryOptions options;

    public FetcherFactory(FactoryOptions options, byte variant) { this.options = options; }

    /**
     * No disk or memory cache is consulted here, so each call downloads again.
     */
    public Bitmap fetch(String url) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(Network.siteUrl(url)).openConnection();
        if (con.getResponseCode() != 200) throw new IOException("HTTP " + con.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = con.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        Bitmap b = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        if (b == null) throw new IOException("not an image: " + url);
        return b;
    }
}
