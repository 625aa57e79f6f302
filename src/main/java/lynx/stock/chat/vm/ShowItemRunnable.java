/*
 * Defers showing a report: running it calls ListDataSource.showReportForItem with the host and
 * report item captured at creation.
 */
package lynx.stock.chat.vm;

final class ShowItemRunnable implements Runnable {
    private final ReportItem item;
    private final ListDataSource host;

    private ShowItemRunnable(ListDataSource listDataSource, ReportItem reportItem) {
        this.host = listDataSource;
        this.item = reportItem;
    }

    public static Runnable create(ListDataSource listDataSource, ReportItem reportItem) {
        return new ShowItemRunnable(listDataSource, reportItem);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListDataSource.showReportForItem(this.host, this.item);
    }
}
