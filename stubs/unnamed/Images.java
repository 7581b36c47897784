// Stands in for the image library's image composable: an ImageView with a plain placeholder, loaded through the app's ImageLoader.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.sybevex.client.R;

public final class Images {
    static ImageLoader loader;

    static ImageLoader loader(Context c) {
        Context app = c.getApplicationContext();
        if (loader == null) loader = ((ImageLoaderFactory) app).newImageLoader(app);
        return loader;
    }

    public static void image(Composer c, String url, String description) {
        ImageView view = new ImageView(c.context());
        view.setImageResource(R.drawable.image_placeholder);
        view.setAdjustViewBounds(true);
        view.setContentDescription(description);
        c.emit(view);
        if (url != null && !url.trim().isEmpty()) loader(c.context()).load(url, view);
    }
}
