package lynx.stock.chat.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.databinding.OutgoingMessageBubbleBinding;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.util.MediaSaver;
import lynx.stock.widget.MessageRecyclerView;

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

    @Test
    public void aTappedPhotoOpensInTheViewerAndSaves() throws Exception {
        KikChatFragment chat = Screens.openChat(Screens.logIn("vic", "secret1"), "wes");
        ContentMessage photo = PlatformHelper.getInstance().createImageMessage(chat.getActivity(), lynx.stock.chat.vm.profile.ProfileJobs.jpeg(), chat._storage);
        PlatformHelper.getInstance().sendMessage(photo, false);
        chat.getView().findViewById(R.id.button_send_message).performClick();
        MessageRecyclerView rows = (MessageRecyclerView) chat.getView().findViewById(R.id.chat_message_list);
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == 1));

        // the photo's bubble, as the list's adapter makes and binds it, tapped
        OutgoingMessageBubbleBinding bubble = lynx.stock.video.ChatScreen.row(rows, 0);
        bubble.bubble.performClick();
        Activity viewer = Screens.next();
        MediaViewerFragment shown = Screens.shown(viewer);
        View save = shown.getView().findViewById(R.id.media_viewer_action);
        ImageView photoView = (ImageView) shown.getView().findViewById(R.id.media_item_image);
        // the page takes a tap on save only once its picture has loaded into the view
        assertTrue("the photo loads and the save button shows", Screens.waitFor(() -> save.isShown() && save.isEnabled()
                && photoView.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photoView.getDrawable()).getBitmap() != null));

        save.performClick();
        assertTrue(Screens.waitFor(() -> MediaSaver.getInstance().isSavedKey(photo.getContentId())));
        assertFalse("saved once", save.isEnabled());
    }
}
