package lynx.stock.imageloading;

import com.fenterex.cache.KikVolleyImageLoader;

/**
 * Holds the app-wide default image loader, set once at start by whoever builds the loaders.
 */
public class ImageLoaderRegistry {

    private static volatile KikVolleyImageLoader defaultImageLoader;

    public static KikVolleyImageLoader getDefaultImageLoader() {
        return defaultImageLoader;
    }

    public static void setDefaultImageLoader(KikVolleyImageLoader loader) {
        defaultImageLoader = loader;
    }
}
