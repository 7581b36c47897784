// Stands in for the image library's loader-factory interface (the Application supplies the app-wide loader).
package unnamed;

import android.content.Context;

public interface ImageLoaderFactory {
    ImageLoader newImageLoader(Context context);
}
