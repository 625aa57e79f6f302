package lynx.stock.chat.vm;

/**
 * The dialog shown once a report is sent: it tells why the chat was reported and offers the
 * buttons the report's context allows (remove or keep the chat, or just OK).
 */
public class ReportConfirmationViewModel extends DialogViewModel implements ReportReasonProvider {

    private ReportDialogViewModel.ReportReason reason;

    @Override
    public ReportDialogViewModel.ReportReason getReason() {
        return reason;
    }

    public static class Builder extends DialogViewModel.Builder<Builder> {

        public Builder() {
            dialog = new ReportConfirmationViewModel();
            setCancelable(false);
        }

        public Builder setReason(ReportDialogViewModel.ReportReason reason) {
            ((ReportConfirmationViewModel) dialog).reason = reason;
            return setMessage(reason == null ? null : reason.getStringDescription());
        }

        public Builder setPositiveButton(String label, Runnable action) {
            return setPositiveAction(label, action);
        }

        public Builder setNegativeButton(String label, Runnable action) {
            return setNegativeAction(label, action);
        }

        public ReportConfirmationViewModel buildConfirmation() {
            return (ReportConfirmationViewModel) dialog;
        }
    }
}
