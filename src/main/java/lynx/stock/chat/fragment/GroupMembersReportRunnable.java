/*
 * Deferred report action: captures a user id and a report context when created and, on each run,
 * asks the group members fragment to report that user with them.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.vm.ReportDialogViewModel;

final class GroupMembersReportRunnable implements Runnable {
    private final KikGroupMembersListFragment fragment;
    private final String userId;
    private final ReportDialogViewModel.ReportContext reportContext;

    private GroupMembersReportRunnable(KikGroupMembersListFragment fragment, String userId, ReportDialogViewModel.ReportContext reportContext) {
        this.fragment = fragment;
        this.userId = userId;
        // Both values are fixed at creation, so running it later reports the same user and
        // context, however the fragment's state has moved on.
        this.reportContext = reportContext;
    }

    public static Runnable create(KikGroupMembersListFragment fragment, String userId, ReportDialogViewModel.ReportContext reportContext) {
        return new GroupMembersReportRunnable(fragment, userId, reportContext);
    }

    @Override
    public final void run() {
        fragment.reportMember(userId, reportContext);
    }
}
