/*
 * Error handler for the join request made by JoinPublicGroupVm. It first hides the progress
 * spinner, then sorts the Throwable in order. A ServerDialogStanzaException shows the server's
 * title, message and button; a StanzaException with code 404 shows the group-full dialog; code 401
 * shows the banned dialog; anything else shows a generic error. Each error shows one dialog, and
 * one Group Link Join Failed event records the reason, the same event name that JoinErrorAction
 * sends.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import kik.core.net.ServerDialogStanzaException;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.CustomDialogDescriptor;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;

import rx.functions.Action1;

final class PublicJoinErrorAction
        implements Action1
{
    private final JoinPublicGroupVm vm_;

    private PublicJoinErrorAction(JoinPublicGroupVm vm)
    {this.vm_ = vm;}

    public static Action1 create(JoinPublicGroupVm vm)
    {
        return new PublicJoinErrorAction(vm);
    }

    @Override
    public final void call(Object data)
    {
        // The cast relies on the value delivered to an rx error handler, which is a Throwable.
        Throwable error = (Throwable) data;
        // Matches the showProgressSpinner in JoinPublicGroupVm.onTapped, as PublicJoinSuccessAction
        // does.
        this.vm_.getNavigator().hideProgressSpinner();
        // Default reason; it stays "Network" for server-supplied dialogs and other errors.
        String errorReason = "Network";
        // Tested before the code checks, so a ServerDialogStanzaException always gets the server's
        // dialog and keeps the reason Network.
        if ((error instanceof ServerDialogStanzaException))
        {
            CustomDialogDescriptor descriptor = ((ServerDialogStanzaException) error).getDialogDescriptor();

            // No cancelable flag is set here, unlike the three dialogs below.
            DialogViewModel vm = new DialogViewModel.Builder<>().setTitle(descriptor.getTitle())
                    .setMessage(descriptor.getMessage())
                    .setNegativeAction(descriptor.getButtonText(), PublicDismissErrorAction.instance())
                    .build();

            this.vm_.getNavigator().showDialog(vm);
        }
        else if (((error instanceof StanzaException)) && (((StanzaException) error).getErrorCode() == 404))
        {
            errorReason = "Full";

            DialogViewModel vm = new DialogViewModel.Builder<>().setTitle(this.vm_.getString(R.string.title_oops))
                    .setMessage(this.vm_.getString(R.string.group_link_handling_group_full_error))
                    .setPositiveAction(this.vm_.getString(R.string.ok), PublicFullDismissAction.instance())
                    .setCancelable(true)
                    .build();

            this.vm_.getNavigator().showDialog(vm);
        }
        else if (((error instanceof StanzaException)) && (((StanzaException) error).getErrorCode() == 401))
        {
            // For example, a StanzaException with code 401 records the reason Banned.
            errorReason = "Banned";

            DialogViewModel vm = new DialogViewModel.Builder<>().setTitle(this.vm_.getString(R.string.group_link_handling_cant_join_group))
                    .setMessage(this.vm_.getString(R.string.group_link_handling_banned_error))
                    .setPositiveAction(this.vm_.getString(R.string.ok), PublicBannedDismissAction.instance())
                    .setCancelable(true)
                    .build();

            this.vm_.getNavigator().showDialog(vm);
        }
        else
        {
            errorReason = "Network";

            DialogViewModel vm = new DialogViewModel.Builder<>().setTitle(this.vm_.getString(R.string.title_oops))
                    .setMessage(this.vm_.getString(R.string.default_stanza_error))
                    .setPositiveAction(this.vm_.getString(R.string.ok), PublicDefaultDismissAction.instance())
                    .setCancelable(true)
                    .build();

            this.vm_.getNavigator().showDialog(vm);
        }

        // Sent after the chosen branch, so each error produces exactly one event.
        this.vm_.mixpanel_.track("Group Link Join Failed").put("Reason", errorReason).includeDefaults().send();
    }
}
