/*
 * Holds a list data source and a report model, and passes both to ListDataSource.showReport when
 * run. The constructor is private, so create is the only way to build one.
 */
package lynx.stock.chat.vm;

/**
 * Defers ListDataSource.showReport for the host and report model captured at creation.
 */
final class ShowReportRunnable implements Runnable {
    private final ReportViewModel report;
    private final ListDataSource host;

    private ShowReportRunnable(ListDataSource listDataSource, ReportViewModel reportViewModel) {
        this.host = listDataSource;
        this.report = reportViewModel;
    }

    public static Runnable create(ListDataSource listDataSource, ReportViewModel reportViewModel) {
        return new ShowReportRunnable(listDataSource, reportViewModel);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListDataSource.showReport(this.host, this.report);
    }
}
