package lynx.stock.chat.vm;

/**
 * A report confirmation button: runs ReportDialogViewModel.acknowledgeReport for the report it was made for.
 */
final class DismissReportAction implements Runnable {
    private final ReportDialogViewModel model;

    private DismissReportAction(ReportDialogViewModel model) {
        this.model = model;
    }

    static Runnable create(ReportDialogViewModel model) {
        return new DismissReportAction(model);
    }

    @Override
    public void run() {
        ReportDialogViewModel.acknowledgeReport(model);
    }
}
