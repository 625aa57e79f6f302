/*
 * Confirm action of the delete-conversation dialog: it logs the tap, calls leave on the video chat
 * session with CHAT_DELETED, removes the conversation keyed by the jid string, and returns to the
 * previous screen.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.elrorel.kik.conference.LeaveReason;

final class DeleteConvoAction
        implements Runnable
{
    private final DeleteConvoVm vm_;

    private DeleteConvoAction(DeleteConvoVm vm)
    {this.vm_ = vm;}

    public static Runnable create(DeleteConvoVm vm)
    {
        return new DeleteConvoAction(vm);
    }

    @Override
    public final void run()
    {
        vm_.mixpanel_.track("Chat Info Delete Chat Tapped").send();
        vm_.videoChatManager_.leave(LeaveReason.CHAT_DELETED);

        // delete the conversation
        vm_.conversation.removeConversation(vm_.conversationJid_.toString());
        vm_.getNavigator().returnToPreviousScreen();
    }
}
