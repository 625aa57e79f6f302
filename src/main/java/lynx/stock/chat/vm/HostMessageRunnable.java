/*
 * Captures a host and a message string and, when run, passes both to ListDataSource.showMessage.
 * This lets the message be shown later from any Runnable-based callback.
 */
package lynx.stock.chat.vm;

final class HostMessageRunnable implements Runnable {
    private final ListDataSource host;
    private final String message;

    private HostMessageRunnable(ListDataSource listDataSource, String message) {
        this.host = listDataSource;
        this.message = message;
    }

    public static Runnable create(ListDataSource listDataSource, String message) {
        return new HostMessageRunnable(listDataSource, message);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListDataSource.showMessage(this.host, this.message);
    }
}
