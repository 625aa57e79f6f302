package lynx.stock.chat.vm.messaging;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.databinding.OutgoingMessageBubbleBinding;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.ContentPreviewImageView;
import lynx.stock.widget.MessageRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The photo bubble of jobs 16 and 17 on the chat screen: a photo the camera hands the chat and the
 * media bar's Send sends shows as its picture (a tap on it opens the media viewer: MediaViewerJobTest).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatScreenJobTest {
    private MessagingServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCameraPhotoShowsAsItsPictureInTheSentBubble() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "alice");
        ContentMessage photo = PlatformHelper.getInstance().createImageMessage(chat.activity, ProfileJobs.jpeg(), chat.graph.storage());
        PlatformHelper.getInstance().sendMessage(photo, false);
        chat.tap(R.id.button_send_message);
        MessageRecyclerView list = chat.fragment().getView().findViewById(R.id.chat_message_list);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1));
        OutgoingMessageBubbleBinding bubble = ChatScreen.row(list, 0);
        ContentPreviewImageView picture = ChatScreen.find(bubble.getRoot(), ContentPreviewImageView.class);
        assertTrue("the bubble shows the photo", Screens.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64));
    }
}
