package lynx.stock.videochat;

import com.fenterex.events.EventListener;

/**
 * Data is a Boolean meaning "video disabled". A null value throws when it is unboxed.
 */
final class VideoStateEventListener implements EventListener {
    private final VideoChatViewController$2 outer;

    private VideoStateEventListener(VideoChatViewController$2 outer) {
        this.outer = outer;
    }

    public static EventListener create(VideoChatViewController$2 outer) {
        return new VideoStateEventListener(outer);
    }

    @Override
    public final void onEvent(Object sender, Object data) {
        VideoChatViewController$2 outer = this.outer;
        Boolean disabled = (Boolean) data;
        // This is set before refreshVideoView, so the refresh draws the new state.
        outer.controller.videoDisabled = disabled.booleanValue();
        outer.controller.refreshVideoView();
        if(disabled.booleanValue()) {
            outer.controller.presenceController.setEnabled(false);
            // Disabling hides the tooltip, but enabling does not show it again.
            outer.controller.hideTooltip();
        } else {
            outer.controller.presenceController.setEnabled(true);
        }
    }
}
