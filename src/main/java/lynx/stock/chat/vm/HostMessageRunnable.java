package lynx.stock.chat.vm;

/**
 * Defers ListDataSource.showMessage with the host and message captured at creation.
 */
final class HostMessageRunnable implements Runnable {
    private final ListDataSource host;
    private final String message;

    private HostMessageRunnable(ListDataSource listDataSource, String str) {
        this.host = listDataSource;
        this.message = str;
    }

    public static Runnable create(ListDataSource listDataSource, String str) {
        return new HostMessageRunnable(listDataSource, str);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListDataSource.showMessage(this.host, this.message);
    }
}
