/*
 * Handles each group passed on after clearQuery by showing a cancelable menu dialog titled with
 * the group name. Its single action is labeled with the report-group string built from the first
 * name of the group name, and it opens the full report dialog for that same group.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupInfo;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.util.DisplayFormatUtil;

import rx.functions.Action1;

final class ReportGroupAction implements Action1 {

    private final GroupInviteViewModel owner;

	private ReportGroupAction(final GroupInviteViewModel vm) {
        owner = vm;
    }

    public static Action1 create(final GroupInviteViewModel vm) {
    	return new ReportGroupAction(vm);
    }

    @Override
    public final void call(final Object input) {
        final GroupInfo info = (GroupInfo) input;
        final String groupName = info.getName();
        final DialogViewModel dialog = new DialogViewModel.Builder<>()
        		.setTitle(groupName)
        		.addAction(owner.getString(R.string.title_report_group, DisplayFormatUtil.getFirstName(groupName)), ShowReportDialogRunnable.create(owner, info))
        		.setCancelable(true)
        		.build();
        owner.getNavigator().showDialog(dialog);
    }
}
