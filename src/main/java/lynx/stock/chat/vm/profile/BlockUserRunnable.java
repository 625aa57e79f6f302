/*
 * Blocks the profile's user when the confirm dialog's positive action runs. It records an
 * analytics event, leaves any video chat with a blocked reason, then asks the roster to block the
 * conversation's contact, passing only failures back to the owner.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.events.PromiseCallback;
import com.elrorel.kik.conference.LeaveReason;

import kik.core.datatypes.Contact;

final class BlockUserRunnable implements Runnable {
    private final ProfileInfoViewModel owner;

    private BlockUserRunnable(ProfileInfoViewModel profileInfoViewModel) {
        super();
        this.owner = profileInfoViewModel;
    }

    @Override
    public final void run() {
        owner.analytics.track("Chat Info Block Tapped").send();
        owner.videoChatManager.leave(LeaveReason.USER_BLOCKED);
        // Only failure is handled here, because success needs no UI step from this class.
        owner.roster.blockContact(owner.getConversationId()).addListener(new PromiseCallback<Contact>() {
            @Override
            public void failed(Throwable throwable) {
                owner.showError(throwable);
            }
        });
    }

    public static Runnable create(ProfileInfoViewModel owner) {
        return new BlockUserRunnable(owner);
    }
}
