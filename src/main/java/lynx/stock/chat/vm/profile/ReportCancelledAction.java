/*
 * Runnable for the report dialog's cancel action. It sends one analytics event that records the
 * screen name, the report target and the group jid.
 */
package lynx.stock.chat.vm.profile;

import lynx.stock.chat.vm.ReportDialogViewModel;

final class ReportCancelledAction implements Runnable {
	private final GroupInfoViewModel owner;
	private final String screen;
	private final ReportDialogViewModel.ReportContext target;

	private ReportCancelledAction(GroupInfoViewModel owner, String screen, ReportDialogViewModel.ReportContext target) {
		this.owner = owner;
		this.screen = screen;
		this.target = target;
	}

	public static Runnable create(GroupInfoViewModel owner, String screen, ReportDialogViewModel.ReportContext target) {
		return new ReportCancelledAction(owner, screen, target);
	}

	@Override
	public final void run() {
		GroupInfoViewModel owner = this.owner;
		String screen = this.screen;
		ReportDialogViewModel.ReportContext target = this.target;
		// Target holds the title form of the context, and the common properties are added just
		// before send.
		owner.mixpanel.track("Report Cancelled").put("Screen", screen).put("Target", target.toTitleString())
				.put("Chat", owner.getGroupJid().toString()).addCommonProperties().send();
	}
}
