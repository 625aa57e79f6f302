/*
 * Routes a view click to ListDataSource.onDialogOptionClicked, passing the host and dialog action
 * captured when the listener was made.
 */
package lynx.stock.chat.vm;

import android.view.View;

final class DialogViewClickListener implements View.OnClickListener {
    private final DialogViewModel.DialogAction dialogAction;
    private final ListDataSource host;

    private DialogViewClickListener(ListDataSource listDataSource, DialogViewModel.DialogAction dialogAction) {
        this.host = listDataSource;
        this.dialogAction = dialogAction;
    }

    public static View.OnClickListener create(ListDataSource listDataSource, DialogViewModel.DialogAction dialogAction) {
        return new DialogViewClickListener(listDataSource, dialogAction);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view argument plays no part, so one listener behaves the same on whichever view it
        // is set.
        ListDataSource.onDialogOptionClicked(this.host, this.dialogAction);
    }
}
