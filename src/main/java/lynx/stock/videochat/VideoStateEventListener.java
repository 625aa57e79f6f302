/*
 * Applies each video-enabled state change to the controller. It stores the flag and redraws the
 * video view, then enables or disables presence and hides the tooltip when video is off.
 */
package lynx.stock.videochat;

import com.fenterex.events.EventListener;

final class VideoStateEventListener implements EventListener {
    private final VideoChatViewController outer;

    private VideoStateEventListener(VideoChatViewController outer) {
        this.outer = outer;
    }

    public static EventListener create(VideoChatViewController outer) {
        return new VideoStateEventListener(outer);
    }

    @Override
    public final void onEvent(Object sender, Object data) {
        VideoChatViewController outer = this.outer;
        // Data must be a Boolean; null throws NullPointerException at booleanValue.
        Boolean disabled = (Boolean) data;
        // Stored before refreshVideoView, so the redraw sees the new value.
        outer.videoDisabled = disabled.booleanValue();
        outer.refreshVideoView();
        // Example: true sets videoDisabled, redraws, turns presence off and hides the tooltip;
        // false turns presence on and leaves the tooltip as it is.
        if(disabled.booleanValue()) {
            outer.presenceController.setEnabled(false);
            outer.hideTooltip();
        } else {
            outer.presenceController.setEnabled(true);
        }
    }
}
