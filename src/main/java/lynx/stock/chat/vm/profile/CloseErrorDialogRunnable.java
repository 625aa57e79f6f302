package lynx.stock.chat.vm.profile;

/**
 * Cancel or OK action of the ShowErrorAction dialogs. It calls returnToPreviousScreen on the
 * navigator, as CloseDialogRunnable does.
 */
final class CloseErrorDialogRunnable implements Runnable {

	private final GroupInviteViewModel owner;

	private CloseErrorDialogRunnable(final GroupInviteViewModel vm) {
	    owner = vm;
	}

	public static Runnable create(final GroupInviteViewModel vw) {
		return new CloseErrorDialogRunnable(vw);
	}

    @Override
	public final void run() {
        owner.getNavigator().returnToPreviousScreen();
	}
}
