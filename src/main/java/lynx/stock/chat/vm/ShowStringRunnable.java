/*
 * Defers a toast: running it calls ListDataSource.showToast with the host and the text captured at
 * creation.
 */
package lynx.stock.chat.vm;

final class ShowStringRunnable implements Runnable {
    private final ListDataSource host;
    private final String text;

    private ShowStringRunnable(ListDataSource listDataSource, String text) {
        this.host = listDataSource;
        this.text = text;
    }

    public static Runnable create(ListDataSource listDataSource, String text) {
        return new ShowStringRunnable(listDataSource, text);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListDataSource.showToast(this.host, this.text);
    }
}
