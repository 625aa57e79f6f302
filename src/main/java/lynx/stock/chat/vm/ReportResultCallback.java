package lynx.stock.chat.vm;

import kik.core.util.Callback;

/**
 * Receives the outcome of sending a report: a non-null error reason is tracked as a report error.
 */
final class ReportResultCallback implements Callback<String> {
    private final ReportDialogViewModel model;

    private ReportResultCallback(ReportDialogViewModel model) {
        this.model = model;
    }

    static Callback<String> create(ReportDialogViewModel model) {
        return new ReportResultCallback(model);
    }

    @Override
    public void call(String errorReason) {
        if (errorReason != null) {
            ReportDialogViewModel.trackReportError(model, errorReason);
        }
    }
}
