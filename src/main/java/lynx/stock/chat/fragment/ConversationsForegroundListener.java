/*
 * Adapts an EventListener to ConversationsBaseFragment.handleForegroundEvent, capturing the
 * fragment at creation and forwarding each event's source and payload.
 */
package lynx.stock.chat.fragment;

import com.fenterex.events.EventListener;
import kik.core.datatypes.Contact;

final class ConversationsForegroundListener implements EventListener {
    private final ConversationsBaseFragment fragment;

    private ConversationsForegroundListener(ConversationsBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static EventListener create(ConversationsBaseFragment fragment) {
        return new ConversationsForegroundListener(fragment);
    }

    @Override
    public final void onEvent(Object source, Object contact) {
        // The payload is cast to Contact, so an event carrying any other non-null type fails here
        // with ClassCastException.
        ConversationsBaseFragment.handleForegroundEvent(this.fragment, source, (Contact)contact);
    }
}
