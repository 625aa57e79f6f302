/*
 * Stops chatting with the profile's user from the options dialog. It leaves any video chat, shows
 * a spinner and drops the saved draft keyed by the profile's jid string. It then removes the
 * contact from the roster, hiding the spinner when the promise completes and reporting failures
 * through the owner.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.events.PromiseCallback;
import com.elrorel.kik.conference.LeaveReason;

import kik.core.datatypes.Contact;
import kik.core.datatypes.UserJid;

final class StopChatRunnable implements Runnable {
    private final ProfileInfoViewModel owner;

    private StopChatRunnable(ProfileInfoViewModel profileInfoViewModel) {
        super();
        this.owner = profileInfoViewModel;
    }

    @Override
    public final void run() {
        owner.videoChatManager.leave(LeaveReason.CHAT_STOPPED);
        owner.getNavigator().showProgressSpinner();
        // Uses the same jid string that the roster call parses below.
        owner.draftStore.removeDraft(owner.getGroupJid().toString());
        owner.roster.removeContact(UserJid.parse(owner.getGroupJid().toString())).addListener(new PromiseCallback<Contact>(){

            // done() hides the spinner, and failed() separately sends the error to showError.
            @Override
            public void done() {
                owner.getNavigator().hideProgressSpinner();
            }

            @Override
            public void failed(Throwable throwable) {
                owner.showError(throwable);
            }
        });
    }

    public static Runnable create(ProfileInfoViewModel owner) {
        return new StopChatRunnable(owner);
    }
}
