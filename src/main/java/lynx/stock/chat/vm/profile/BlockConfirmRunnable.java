/*
 * Builds and shows a confirmation dialog before blocking a user. The title and the message both
 * embed the given name. Cancel has no action, and the positive action runs a BlockUserRunnable
 * bound to the same owner.
 */
package lynx.stock.chat.vm.profile;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;

final class BlockConfirmRunnable implements Runnable {
    private final ProfileInfoViewModel owner;
    private final String message;

    private BlockConfirmRunnable(ProfileInfoViewModel profileInfoViewModel, String title) {
        super();
        this.owner = profileInfoViewModel;
        this.message = title;
    }

    @Override
    public final void run() {
        DialogViewModel viewModel = new DialogViewModel.Builder().setMessage(owner.getString(R.string.block_x_confirmation_message, message)).setTitle(owner.getString(R.string.ask_block_x, message)).setNegativeAction(owner.getString(R.string.title_cancel), null).setPositiveAction(owner.getString(R.string.title_block), BlockUserRunnable.create(owner)).build();
        owner.getNavigator().showDialog(viewModel);
    }

    /**
     * Returns a plain Runnable so the options dialog can attach it as an action. The constructor
     * is private.
     */
    public static Runnable create(ProfileInfoViewModel owner, String message) {
        return new BlockConfirmRunnable(owner, message);
    }
}
