package lynx.stock.videochat;

import com.fenterex.events.SubscriptionBag;

import kik.core.datatypes.Contact;
import kik.core.interfaces.IConversation;

/**
 * Watches who is live in a conversation and asks its listener once to show the video hint: when
 * others are live there, this user is not, and the toggle tooltip has not been seen yet.
 */
final class VideoHintWatcher {

    interface PresenceListener {
        void onShowVideoHint();
    }

    private final VideoChatSession session;
    private final Contact conversation;
    private final IConversation conversationModel;
    private final PresenceListener listener;
    private final SubscriptionBag subscriptions = new SubscriptionBag();
    private boolean enabled = true;
    private boolean hintShown;

    VideoHintWatcher(VideoChatSession session, Contact conversation,
            IConversation conversationModel, PresenceListener listener) {
        this.session = session;
        this.conversation = conversation;
        this.conversationModel = conversationModel;
        this.listener = listener;
    }

    void start() {
        subscriptions.add(session.getParticipantsObservable(), (sender, contact) -> {
            if (conversation.equals(contact)) {
                check();
            }
        });
        check();
    }

    void stop() {
        subscriptions.clear();
    }

    /**
     * While disabled no hint is shown; enabling checks again.
     */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            check();
        }
    }

    private void check() {
        if (!enabled || hintShown || session.isInCall(conversation)) {
            return;
        }
        Boolean seen = session.getLocalStorage().getBooleanValue("vc_has_seen_toggle_tooltip", false);
        if ((seen == null || !seen) && !session.getMembersOf(conversation).isEmpty()) {
            hintShown = true;
            listener.onShowVideoHint();
        }
    }
}
