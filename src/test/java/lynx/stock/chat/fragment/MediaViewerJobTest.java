package lynx.stock.chat.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.util.MediaSaver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 18: a photo in a chat opens in the media viewer when tapped, and its save button saves it
 * to the gallery once.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
        Screens.account(server, "vic", "secret1");
        Screens.account(server, "wes", "secret2");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void aTappedPhotoOpensInTheViewerAndSaves() throws Exception {
        KikChatFragment chat = Screens.openChat(Screens.logIn("vic", "secret1"), "wes");
        ContentMessage photo = PlatformHelper.getInstance().createImageMessage(chat.getActivity(), jpeg(), chat._storage);
        PlatformHelper.getInstance().sendMessage(photo, false);
        ListView rows = (ListView) chat.getView().findViewById(R.id.chat_message_list);
        String label = chat.getString(R.string.chat_row_photo);
        assertTrue(Screens.waitFor(() -> rows.getCount() == 1 && label.equals(rows.getItemAtPosition(0))));

        rows.performItemClick(null, 0, 0);
        Activity viewer = Screens.next();
        MediaViewerFragment shown = Screens.shown(viewer);
        View save = shown.getView().findViewById(R.id.media_viewer_action);
        assertTrue("the photo loads and the save button shows", Screens.waitFor(() -> save.isShown() && save.isEnabled()));

        save.performClick();
        assertTrue(Screens.waitFor(() -> MediaSaver.getInstance().isSavedKey(photo.getContentId())));
        assertFalse("saved once", save.isEnabled());
    }
}
