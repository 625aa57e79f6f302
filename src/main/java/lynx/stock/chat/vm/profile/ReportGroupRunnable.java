/*
 * Runnable for the options dialog's report entry. It calls GroupInfoViewModel.reportGroup, which
 * shows the report dialog and leaves video chat.
 */
package lynx.stock.chat.vm.profile;

final class ReportGroupRunnable implements Runnable {
	private final GroupInfoViewModel owner;

	private ReportGroupRunnable(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Runnable create(GroupInfoViewModel owner) {
		return new ReportGroupRunnable(owner);
	}

	@Override
	public final void run() {
		GroupInfoViewModel.reportGroup(owner);
	}
}
