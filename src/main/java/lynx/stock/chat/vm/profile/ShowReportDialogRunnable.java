/*
 * Opens the report dialog for a group from the preview screen. It sets the screen name "Group
 * Preview", the group context and its title resource, enables history, uses the chat id parsed
 * from the group jid string and passes the hashtag as the other-user jid. Cancel runs
 * ReportCancelledLogger with the same screen name and group.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupInfo;

import lynx.stock.R;
import lynx.stock.chat.vm.ModalViewModel;
import lynx.stock.chat.vm.ReportDialogViewModel;

final class ShowReportDialogRunnable implements Runnable {

	private final GroupInviteViewModel owner;
	private final GroupInfo group;

	private ShowReportDialogRunnable(final GroupInviteViewModel vm, final GroupInfo info) {
		owner = vm;
		group = info;
	}

	public static Runnable create(final GroupInviteViewModel vm, final GroupInfo info) {
		return new ShowReportDialogRunnable(vm, info);
	}

    @Override
	public final void run() {
        ReportDialogViewModel dialog = new ReportDialogViewModel.ReportDialogBuilder()
        		.setScreenName("Group Preview")
        		.setContext(ReportDialogViewModel.ReportContext.GROUP)
        		.setNegativeAction(owner.getString(R.string.title_cancel), ReportCancelledLogger.create(owner, "Group Preview", group))
        		.setTitle(owner.getString(ReportDialogViewModel.titleResourceFor(ReportDialogViewModel.ReportContext.GROUP)))
        		.setHistoryEnabled(true)
        		.setChatId(kik.core.datatypes.Jid.parse(group.getJid().toString()))
        		.setOtherUserJid(group.getHashtag())
        		.buildReportDialog();
        owner.getNavigator().showDialog((ModalViewModel) dialog);
	}

}
