/*
 * Captures a list data source and, when run, calls the static ListDataSource.runHostAction on it;
 * it holds no other state.
 */
package lynx.stock.chat.vm;

final class HostActionRunnable implements Runnable {
    private final ListDataSource host;

    private HostActionRunnable(ListDataSource listDataSource) {
        this.host = listDataSource;
    }

    public static Runnable create(ListDataSource listDataSource) {
        return new HostActionRunnable(listDataSource);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListDataSource.runHostAction(this.host);
    }
}
