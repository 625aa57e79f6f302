package lynx.stock.chat.vm.profile;

/**
 * Runnable that starts the group report flow for the owner.
 */
final class ReportGroupAction2 implements Runnable {
	private final GroupInfoViewModel owner;

	private ReportGroupAction2(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Runnable create(GroupInfoViewModel owner) {
		return new ReportGroupAction2(owner);
	}

	@Override
	public final void run() {
		GroupInfoViewModel.reportGroup(owner);
	}
}
