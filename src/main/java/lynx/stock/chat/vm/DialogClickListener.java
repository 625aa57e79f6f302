/*
 * Bridges a view click to the list data source: each click hands the stored host and dialog action
 * to the static ListDataSource.onDialogActionClicked.
 */
package lynx.stock.chat.vm;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {
    private final DialogViewModel.DialogAction dialogAction;
    private final ListDataSource host;

    private DialogClickListener(ListDataSource listDataSource, DialogViewModel.DialogAction dialogAction) {
        this.host = listDataSource;
        this.dialogAction = dialogAction;
    }

    public static View.OnClickListener create(ListDataSource listDataSource, DialogViewModel.DialogAction dialogAction) {
        return new DialogClickListener(listDataSource, dialogAction);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is unused; the action to run is fixed when the listener is created.
        ListDataSource.onDialogActionClicked(host, dialogAction);
    }
}
