/*
 * OnSubscribe that asks the view model's image loader for one bitmap and passes the outcome to the
 * subscriber. ImageRequestMapper creates one per request inside getBitmap.
 */
package lynx.stock.gallery.vm;

import com.android.volley.VolleyError;
import com.fenterex.cache.GalleryImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;

import rx.Observable;
import rx.Subscriber;

final class ImageLoadAction implements Observable.OnSubscribe {
    private final AbstractGalleryListItemViewModel viewModel;
    private final GalleryImageRequest request;

    private ImageLoadAction(AbstractGalleryListItemViewModel viewModel, GalleryImageRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final void call(Object value) {
        final Subscriber subscriber = (Subscriber) value;

        try {
            viewModel.imageLoader.loadImage(request, new KikVolleyImageLoader.ImageListener() {
                @Override
                public final void onResponse(KikVolleyImageLoader.ImageContainer result, boolean changed) {
                    // A null bitmap with changed set makes the gallery loader signal a content
                    // change instead of emitting; a null bitmap without changed is emitted as
                    // null.
                    if (result.getBitmap() == null && changed) {
                        viewModel.galleryLoader.notifyContentChanged();
                    } else {
                        subscriber.onNext(result.getBitmap());
                    }

                }

                @Override
                public final void onErrorResponse(VolleyError error) {
                    // Load errors are emitted as a null bitmap rather than as onError.
                    subscriber.onNext(null);
                }
            }, 0, 0, false);
        } catch (OutOfMemoryError ex) {
            // Only an OutOfMemoryError thrown while the load starts becomes onError.
            subscriber.onError(ex);
        }

    }

    public static Observable.OnSubscribe create(AbstractGalleryListItemViewModel viewModel, GalleryImageRequest request) {
        return new ImageLoadAction(viewModel, request);
    }
}
