package lynx.stock.chat.vm.profile;

import lynx.stock.chat.vm.ReportDialogViewModel;

/**
 * Sends the "Report Cancelled" analytics event for one report.
 */
final class ReportCancelledRunnable implements Runnable {

    private final ProfileInfoViewModel owner;
    private final String screenName;
    private final ReportDialogViewModel.ReportContext reportContext;


    private ReportCancelledRunnable(ProfileInfoViewModel owner, String screenName, ReportDialogViewModel.ReportContext reportContext) {
        this.owner = owner;
        this.screenName = screenName;
        this.reportContext = reportContext;
    }

    public static Runnable create(ProfileInfoViewModel owner, String screenName, ReportDialogViewModel.ReportContext reportContext) {
        return new ReportCancelledRunnable(owner, screenName, reportContext);
    }


    @Override
    public final void run() {
        // Screen and report context are fixed at creation, while the chat jid is read from the
        // owner at run time. A null reportContext throws here.
        this.owner.analytics.track("Report Cancelled").put("Screen", this.screenName).put("Target", this.reportContext.toTitleString()).put("Chat", this.owner.getConversationId().toString()).prepare().send();
    }

}
