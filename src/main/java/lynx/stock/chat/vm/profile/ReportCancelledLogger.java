/*
 * Negative action of the group report dialog. When run it sends a "Report Cancelled" analytics
 * event with the screen name given, the group report target title and the local part of the group
 * jid. The group is captured at creation, so the event names the group the dialog was opened for.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupInfo;

import lynx.stock.chat.vm.ReportDialogViewModel;

final class ReportCancelledLogger implements Runnable {

	private final GroupInviteViewModel owner;
	private final String screen;
	private final GroupInfo group;

    @Override
	public final void run() {
    	owner.inviteAnalytics.track("Report Cancelled")
    			.put("Screen", screen)
    			.put("Target", ReportDialogViewModel.ReportContext.GROUP.toTitleString())
    			.put("Chat", group.getJid().getLocalPart())
    			.addDefaults()
    			.send();
    }

    private ReportCancelledLogger(final GroupInviteViewModel vm, final String screenName, final GroupInfo info) {
        owner = vm;
        screen = screenName;
        group = info;
    }

    public static Runnable create(final GroupInviteViewModel vm, final String screenName, final GroupInfo info) {
    	return new ReportCancelledLogger(vm, screenName, info);
	}

}
