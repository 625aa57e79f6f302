/*
 * Runnable for the options dialog's members entry. It calls GroupInfoViewModel.viewMembers, which
 * opens the member screen for the group jid.
 */
package lynx.stock.chat.vm.profile;

final class ViewMembersAction implements Runnable {
	private final GroupInfoViewModel owner;

	private ViewMembersAction(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Runnable create(GroupInfoViewModel owner) {
		return new ViewMembersAction(owner);
	}

	@Override
	public final void run() {
		GroupInfoViewModel.viewMembers(owner);
	}
}
