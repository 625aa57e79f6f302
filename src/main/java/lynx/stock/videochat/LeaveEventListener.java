package lynx.stock.videochat;

import com.fenterex.events.EventListener;
import com.elrorel.kik.conference.LeaveReason;

/**
 * Data must be a LeaveReason; any other type throws ClassCastException before access$9400 is
 * reached.
 */
final class LeaveEventListener implements EventListener {
    private final VideoChatViewController$2 outer;

    private LeaveEventListener(VideoChatViewController$2 outer) {
        this.outer = outer;
    }

    public static EventListener create(VideoChatViewController$2 outer) {
        return new LeaveEventListener(outer);
    }

    @Override
    public final void onEvent(Object sender, Object data) {
        VideoChatViewController$2 outer = this.outer;
        LeaveReason reason = (LeaveReason) data;
        VideoChatViewController.access$9400(outer.controller, reason);
    }
}
