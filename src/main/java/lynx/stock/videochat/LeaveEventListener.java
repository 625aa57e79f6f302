/*
 * Relays each leave event to the controller's leaveConference with the event's reason; the sender
 * is ignored.
 */
package lynx.stock.videochat;

import com.fenterex.events.EventListener;
import com.elrorel.kik.conference.LeaveReason;

/**
 * Data must be a LeaveReason; any other type throws ClassCastException before leaveConference is
 * reached.
 */
final class LeaveEventListener implements EventListener {
    private final VideoChatViewController outer;

    private LeaveEventListener(VideoChatViewController outer) {
        this.outer = outer;
    }

    public static EventListener create(VideoChatViewController outer) {
        return new LeaveEventListener(outer);
    }

    @Override
    public final void onEvent(Object sender, Object data) {
        VideoChatViewController outer = this.outer;
        LeaveReason reason = (LeaveReason) data;
        // Null data passes the cast and reaches leaveConference as a null reason.
        outer.leaveConference(reason);
    }
}
