/*
 * Forwards a share dialog's option click to ListDataSource.onShareUsernameOptionSelected, together
 * with the host, the share model and the pending single emitter.
 */
package lynx.stock.chat.vm;

import android.content.DialogInterface;

final class ShareClickListener implements DialogInterface.OnClickListener {
    private final ListDataSource host;
    private final IShareUsernameViewModel model;
    private final rx.SingleEmitter result;

    private ShareClickListener(ListDataSource listDataSource, IShareUsernameViewModel iShareUsernameViewModel, rx.SingleEmitter result) {
        this.host = listDataSource;
        this.model = iShareUsernameViewModel;
        this.result = result;
    }

    public static DialogInterface.OnClickListener create(ListDataSource listDataSource, IShareUsernameViewModel iShareUsernameViewModel, rx.SingleEmitter result) {
        return new ShareClickListener(listDataSource, iShareUsernameViewModel, result);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked index goes through unchanged, so picking the share option for that index and
        // emitting the result both happen inside that method, not here.
        ListDataSource.onShareUsernameOptionSelected(this.host, this.model, this.result, i);
    }
}
