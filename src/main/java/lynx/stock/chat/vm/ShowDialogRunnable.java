/*
 * Defers showing a dialog: running it calls ListDataSource.displayDialog with the host and dialog
 * model captured at creation.
 */
package lynx.stock.chat.vm;

final class ShowDialogRunnable implements Runnable {
    private final DialogViewModel dialog;
    private final ListDataSource host;

    private ShowDialogRunnable(ListDataSource listDataSource, DialogViewModel dialogViewModel) {
        this.host = listDataSource;
        this.dialog = dialogViewModel;
    }

    public static Runnable create(ListDataSource listDataSource, DialogViewModel dialogViewModel) {
        return new ShowDialogRunnable(listDataSource, dialogViewModel);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The dialog model is fixed at creation, so every run displays that same model.
        ListDataSource.displayDialog(this.host, this.dialog);
    }
}
