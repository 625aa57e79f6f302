/*
 * Base for sticker list view models. It holds the injected sticker pack store and image loader for
 * subclasses, and offers a static helper that wraps the loader's callback-based image fetch in an
 * Observable. Sibling item view models call that helper with their own loader.
 */
package lynx.stock.chat.vm.widget;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;

import javax.inject.Inject;

import kik.core.interfaces.StickerPackStore;

import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;

import rx.Observable;

/** A list of stickers drawn from the sticker packs store, with the loader for their images. */
public abstract class AbstractStickerContentListViewModel extends ListViewModel<IdentifiedViewModel> {
    @Inject protected StickerPackStore packStore;
    @Inject protected KikVolleyImageLoader imageLoader;

    /** The image at url, loaded at the given size; a failed load gives null. */
    public static Observable<Bitmap> loadImage(KikVolleyImageLoader imageLoader, String url, int width, int height) {
        // A missing loader or url emits a single null at once and starts no request.
        if (imageLoader == null || url == null) {
            return Observable.just(null);
        }
        // Each subscription starts its own load request with this listener.
        return Observable.create(subscriber -> imageLoader.loadImage(
                SimpleUrlRequest.getSimpleUrlRequest(url, width, height),
                new KikVolleyImageLoader.ImageListener() {
                    @Override
                    public void onError(VolleyError e) {
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onResponse(KikVolleyImageLoader.ImageContainer container, boolean isImmediate) {
                        // An immediate response with no bitmap is skipped, so the emission comes
                        // from a later non-immediate response. An immediate response with null
                        // emits nothing; an immediate response with a bitmap, or any later
                        // response, emits its bitmap, including null.
                        if (container.getBitmap() != null || !isImmediate) {
                            subscriber.onNext(container.getBitmap());
                        }
                    }
                }, width, height, false));
    }
}
