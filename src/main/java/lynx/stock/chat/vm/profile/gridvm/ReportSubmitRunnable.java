/*
 * Runnable that forwards a captured report comment, report context and membership to
 * GroupUserOptionsViewModel.trackReportCancelled. The constructor is private, so create is the
 * only way to build one, and its argument order matches the constructor's.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import lynx.stock.chat.vm.ReportDialogViewModel;

/**
 * Holds the report comment, context and membership until run(). The comment is passed to
 * trackReportCancelled exactly as given, including null or empty.
 */
final class ReportSubmitRunnable implements Runnable
{
    private final GroupUserOptionsViewModel viewModel;
    private final String commentStr;
    private final ReportDialogViewModel.ReportContext reportContext;
    private final GroupMembership member;

    /**
     * Parameter names differ from field names: comment is stored as commentStr, context as
     * reportContext, and membership as member.
     */
    private ReportSubmitRunnable(GroupUserOptionsViewModel viewModel, String comment, ReportDialogViewModel.ReportContext context, GroupMembership membership)
    {
        this.viewModel = viewModel;
        this.commentStr = comment;
        this.reportContext = context;
        this.member = membership;
    }

    public static Runnable create(GroupUserOptionsViewModel viewModel, String comment, ReportDialogViewModel.ReportContext context, GroupMembership membership){
        return new ReportSubmitRunnable(viewModel,comment,context,membership);
    }

    @Override
    public final void run(){
        // Each run repeats the same call with the same values, because the fields are final and
        // never cleared.
        viewModel.trackReportCancelled(commentStr,reportContext,member);
    }
}
