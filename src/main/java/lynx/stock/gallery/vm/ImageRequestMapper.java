/*
 * Function used by getBitmap's flatMap: it casts each value to a GalleryImageRequest and returns a
 * new Observable driven by ImageLoadAction for that request and view model.
 */
package lynx.stock.gallery.vm;

import com.fenterex.cache.GalleryImageRequest;

import rx.Observable;
import rx.functions.Func1;

final class ImageRequestMapper implements Func1 {
    private final AbstractGalleryListItemViewModel viewModel;

    private ImageRequestMapper(AbstractGalleryListItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object call(Object value) {
        GalleryImageRequest request = (GalleryImageRequest) value;
        return Observable.create(ImageLoadAction.create(this.viewModel, request));
    }

    public static Func1 create(AbstractGalleryListItemViewModel viewModel) {
        return new ImageRequestMapper(viewModel);
    }
}
