/*
 * Keeps the image loader, resources, storage and widget resource provider it is built with in
 * final fields; the interface it implements declares no methods, so the class adds no behaviour of
 * its own.
 */
package lynx.stock.util;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.Storage;

/** GifEmojiResourceProvider over the dependencies ImageFactory hands it, in its order. */
public class GifEmojiResourceProviderImpl implements GifEmojiResourceProvider {
    private final KikVolleyImageLoader imageLoader;
    private final Resources resources;
    private final Storage storage;
    private final GifWidgetResourceProvider widgetResources;

    /**
     * Stores each argument as given, without null checks.
     */
    public GifEmojiResourceProviderImpl(KikVolleyImageLoader imageLoader, Resources resources, Storage storage,
            GifWidgetResourceProvider widgetResources) {
        this.imageLoader = imageLoader;
        this.resources = resources;
        this.storage = storage;
        this.widgetResources = widgetResources;
    }
}
