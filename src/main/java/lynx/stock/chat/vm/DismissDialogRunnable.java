/*
 * Defers closing a dialog. Running it calls ListDataSource.closeDialog with the host and dialog
 * captured at creation, so the close can be handed to anything that takes a Runnable.
 */
package lynx.stock.chat.vm;

final class DismissDialogRunnable implements Runnable {
    private final DialogViewModel dialog;
    private final ListDataSource host;

    private DismissDialogRunnable(ListDataSource listDataSource, DialogViewModel dialogViewModel) {
        this.host = listDataSource;
        this.dialog = dialogViewModel;
    }

    public static Runnable create(ListDataSource listDataSource, DialogViewModel dialogViewModel) {
        return new DismissDialogRunnable(listDataSource, dialogViewModel);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListDataSource.closeDialog(this.host, this.dialog);
    }
}
