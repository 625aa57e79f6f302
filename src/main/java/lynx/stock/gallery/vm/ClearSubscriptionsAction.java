/*
 * Subscriber for the clear stream: each true value clears the view model's pending subscriptions,
 * such as loadBitmap work, and false leaves them running.
 */
package lynx.stock.gallery.vm;

import rx.functions.Action1;

final class ClearSubscriptionsAction implements Action1 {
    private final AbstractGalleryListItemViewModel viewModel;

    private ClearSubscriptionsAction(AbstractGalleryListItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object value) {
        // Expects a Boolean; the value is unboxed to decide whether to clear.
        Boolean clear = (Boolean) value;
        if (clear.booleanValue()) {
            viewModel.subscriptions.clear();
        }

    }

    public static Action1 create(AbstractGalleryListItemViewModel viewModel) {
        return new ClearSubscriptionsAction(viewModel);
    }
}
