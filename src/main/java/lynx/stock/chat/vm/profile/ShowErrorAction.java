/*
 * Error handler for the invite fetch. It picks a dialog and an analytics reason from the
 * throwable, shows the dialog, then logs a "Group Link Failed" event with that reason. Stanza code
 * 201 gives the not-found message and 202 the expired-link message, each with a single OK that
 * leaves the screen. Any other throwable, including other stanza codes, is treated as a connection
 * error with Cancel to leave and Retry through ProfileRefreshRunnable.
 */
package lynx.stock.chat.vm.profile;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;

import kik.core.net.StanzaException;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {

	private final GroupInviteViewModel owner;

	private ShowErrorAction(final GroupInviteViewModel vm) {
		owner = vm;
	}

	public static Action1 create(final GroupInviteViewModel vm) {
        return new ShowErrorAction(vm);
    }

    @Override
    public final void call(final Object input) {
		final Throwable error = (Throwable) input;
        // One close command is shared by all three dialogs.
        final Runnable command = CloseErrorDialogRunnable.create(owner);
        final DialogViewModel dialog;
        final String reason;
        // Example: a StanzaException with code 202 fails this test and yields "Expired"; code 500
        // or a non-stanza error falls through to "Network".
        if(error instanceof StanzaException && ((StanzaException) error).getErrorCode() == 201) {
            reason = "Invalid Group";
            // None of these dialogs can be dismissed without choosing one of their actions.
            dialog = new DialogViewModel.Builder<>()
                    .setTitle(owner.getString(R.string.title_oops))
                    .setMessage(owner.getString(R.string.group_link_handling_group_not_found_error))
                    .setCancelable(false)
                    .setNegativeAction(owner.getString(R.string.ok), command)
                    .build();
        } else if (error instanceof StanzaException && ((StanzaException) error).getErrorCode() == 202) {
            reason = "Expired";
            dialog = new DialogViewModel.Builder<>()
                    .setTitle(owner.getString(R.string.title_oops))
                    .setMessage(owner.getString(R.string.group_link_handling_link_expired))
                    .setCancelable(false)
                    .setNegativeAction(owner.getString(R.string.ok), command)
                    .build();
        } else {
            reason = "Network";
            dialog = new DialogViewModel.Builder<>()
                    .setTitle(owner.getString(R.string.title_oops))
                    .setMessage(owner.getString(R.string.group_link_handling_connection_error))
                    .setCancelable(false)
                    .setNegativeAction(owner.getString(R.string.title_cancel), command)
                    .setPositiveAction(owner.getString(R.string.title_retry), ProfileRefreshRunnable.create(owner))
                    .build();
        }
        owner.getNavigator().showDialog(dialog);
        // Sent right after the dialog is shown, once per error.
        owner.inviteAnalytics.track("Group Link Failed")
                .put("Reason", reason)
                .addDefaults()
                .send();
	}

}
