/*
 * Action that starts the share-options flow. Given the emitter of a single, it asks
 * ListDataSource.showShareUsernameOptions to present choices for the model, and the emitter is
 * left to receive the eventual result.
 */
package lynx.stock.chat.vm;

import rx.functions.Action1;

final class ShareUsernameCallback implements Action1 {
    private final ListDataSource host;
    private final IShareUsernameViewModel model;

    private ShareUsernameCallback(ListDataSource listDataSource, IShareUsernameViewModel iShareUsernameViewModel) {
        this.host = listDataSource;
        this.model = iShareUsernameViewModel;
    }

    public static Action1 create(ListDataSource listDataSource, IShareUsernameViewModel iShareUsernameViewModel) {
        return new ShareUsernameCallback(listDataSource, iShareUsernameViewModel);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // An argument that is not an rx.SingleEmitter throws ClassCastException.
        ListDataSource.showShareUsernameOptions(host, model, (rx.SingleEmitter) obj);
    }
}
