/*
 * Supplies one report reason from the report dialog view model.
 */
package lynx.stock.chat.vm;

public interface ReportReasonProvider {
    ReportDialogViewModel.ReportReason getReason();
}
