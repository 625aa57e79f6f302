/*
 * Forwards each video-state notification event to the manager's onConvoVideoStateChanged, ignoring
 * the sender.
 */
package lynx.stock.videochat;

import com.fenterex.events.EventListener;
import com.fenterex.video.mobileremote.MobileVideoService;

/**
 * Data must be an OnConvoVideoStateChangedNotification; other types throw ClassCastException
 * before onConvoVideoStateChanged is reached.
 */
final class VideoStateListener implements EventListener {
    private final VideoChatManager manager;

    private VideoStateListener(VideoChatManager manager) {
        this.manager = manager;
    }

    public static EventListener create(VideoChatManager manager) {
        return new VideoStateListener(manager);
    }

    @Override
    public final void onEvent(Object sender, Object data) {
        // Null data passes the cast and reaches onConvoVideoStateChanged as null.
        this.manager.onConvoVideoStateChanged((MobileVideoService.OnConvoVideoStateChangedNotification) data);
    }
}
