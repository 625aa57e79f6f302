/*
 * Last step of loadBitmap: it takes each ContentItem built by createItem and pushes it onto the
 * view model's selectionSubject, on the thread that delivers it.
 */
package lynx.stock.gallery.vm;

import rx.functions.Action1;

final class ItemSelectedAction implements Action1 {
    private final AbstractGalleryListItemViewModel viewModel;

    private ItemSelectedAction(AbstractGalleryListItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object value) {
        AbstractGalleryListItemViewModel.ContentItem item = (AbstractGalleryListItemViewModel.ContentItem) value;
        viewModel.selectionSubject.onNext(item);
    }

    public static Action1 create(AbstractGalleryListItemViewModel viewModel) {
        return new ItemSelectedAction(viewModel);
    }
}
