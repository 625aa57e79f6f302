package lynx.stock.chat.vm.profile;

/**
 * OK action of the null-invite-code dialog. It calls returnToPreviousScreen on the navigator.
 */
final class CloseDialogRunnable implements Runnable {

	private final GroupInviteViewModel owner;

	private CloseDialogRunnable(final GroupInviteViewModel vm) {
		owner = vm;
	}

	public static Runnable create(final GroupInviteViewModel vm) {
		return new CloseDialogRunnable(vm);
	}

    @Override
	public final void run() {
        owner.getNavigator().returnToPreviousScreen();
	}
}
