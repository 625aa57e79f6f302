/*
 * Runnable that asks its GroupInviteViewModel to fetch the group again each time it runs.
 */
package lynx.stock.chat.vm.profile;

final class ProfileRefreshRunnable implements Runnable {
	private final GroupInviteViewModel owner;

	private ProfileRefreshRunnable(GroupInviteViewModel owner) {
		this.owner = owner;
	}

	public static Runnable create(GroupInviteViewModel owner) {
		return new ProfileRefreshRunnable(owner);
	}

	@Override
	public final void run() {
		owner.fetchGroup();
	}
}
