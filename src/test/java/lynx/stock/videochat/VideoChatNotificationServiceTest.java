package lynx.stock.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import lynx.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Job 34: while a video chat runs, an ongoing notification leads back to it; it goes when the chat ends. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatNotificationServiceTest {

    @Test
    public void theOngoingNotificationShowsDuringTheChatAndGoesAfter() {
        ServiceController<VideoChatNotificationService> controller =
                Robolectric.buildService(VideoChatNotificationService.class, new Intent()).create().startCommand(0, 1);
        VideoChatNotificationService service = controller.get();

        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(service.getString(R.string.you_are_video_chatting), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(service.getString(R.string.tap_to_return), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue((shown.flags & Notification.FLAG_NO_CLEAR) != 0);

        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
