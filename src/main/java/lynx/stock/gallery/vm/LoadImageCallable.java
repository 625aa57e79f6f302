/*
 * Callable wrapped by loadBitmap's fromCallable: it runs the view model's createItem for the
 * captured item. The item is therefore fixed when loadBitmap is called rather than read from the
 * view model later.
 */
package lynx.stock.gallery.vm;

import java.util.concurrent.Callable;

import lynx.stock.gallery.GalleryItem;

final class LoadImageCallable implements Callable {
    private final AbstractGalleryListItemViewModel viewModel;
    private final GalleryItem item;

    private LoadImageCallable(AbstractGalleryListItemViewModel viewModel, GalleryItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object call() throws Exception {
        return viewModel.createItem(item);
    }

    public static Callable create(AbstractGalleryListItemViewModel viewModel, GalleryItem item) {
        return new LoadImageCallable(viewModel, item);
    }
}
