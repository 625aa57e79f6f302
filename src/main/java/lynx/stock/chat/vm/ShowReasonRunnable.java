/*
 * Defers showing a report reason: running it passes the host and the reason provider captured at
 * creation to ListDataSource.showReportReason.
 */
package lynx.stock.chat.vm;

final class ShowReasonRunnable implements Runnable {
    private final ListDataSource host;
    private final ReportReasonProvider reasonProvider;

    private ShowReasonRunnable(ListDataSource listDataSource, ReportReasonProvider reportReasonProvider) {
        this.host = listDataSource;
        this.reasonProvider = reportReasonProvider;
    }

    public static Runnable create(ListDataSource listDataSource, ReportReasonProvider reportReasonProvider) {
        return new ShowReasonRunnable(listDataSource, reportReasonProvider);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getReason is not called here; the provider itself is handed on.
        ListDataSource.showReportReason(this.host, this.reasonProvider);
    }
}
