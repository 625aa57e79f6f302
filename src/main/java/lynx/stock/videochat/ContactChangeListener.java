/*
 * Refreshes a controller's participants whenever the changed contact reported by an event matches
 * the conversation that controller shows.
 */
package lynx.stock.videochat;

import com.fenterex.events.EventListener;
import kik.core.datatypes.Contact;

final class ContactChangeListener implements EventListener {
    private final VideoChatViewController outer;

    private ContactChangeListener(VideoChatViewController outer) {
        this.outer = outer;
    }

    public static EventListener create(VideoChatViewController outer) {
        return new ContactChangeListener(outer);
    }

    @Override
    public final void onEvent(Object sender, Object data) {
        VideoChatViewController outer = this.outer;
        // Data must be a Contact; null data throws NullPointerException here, and any other type
        // throws ClassCastException.
        if (((Contact) data).equals(outer.conversation)) {
            outer.refreshParticipants();
        }

    }
}
