package lynx.stock.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.databinding.OutgoingMessageBubbleBinding;
import lynx.stock.databinding.TextMessageBubbleBinding;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.ContentPreviewImageView;
import lynx.stock.widget.MessageRecyclerView;
import lynx.stock.widget.MessageTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 11 on the chat screen, and the photo bubble of jobs 16 and 17: an empty chat shows the
 * talk-to cover until its first message; typed text shows as an outgoing text bubble with its
 * markup read, and a photo the camera hands the chat shows as its picture (a tap on it opens the
 * media viewer: MediaViewerJobTest).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatScreenJobTest {
    private MessagingServer server;

    @Before
    public void setUp() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        server.publishSettings();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typedTextAndACameraPhotoShowAsBubbles() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "alice");
        View screen = chat.fragment().getView();
        View cover = DataBindingUtil.<ActivityChatBinding>getBinding(screen).talkToCoverBinding.getRoot();
        assertEquals("an empty chat shows the talk-to cover", View.VISIBLE, cover.getVisibility());
        ((EditText) screen.findViewById(R.id.txt_new_message)).setText("hi *alice*");
        chat.tap(R.id.button_send_message);
        MessageRecyclerView list = screen.findViewById(R.id.chat_message_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("the first message takes the cover away", View.GONE, cover.getVisibility());
        OutgoingMessageBubbleBinding text = ChatScreen.row(list, 0);
        MessageTextView body = ChatScreen.find(text.getRoot(), MessageTextView.class);
        assertTrue(DataBindingUtil.getBinding(body) instanceof TextMessageBubbleBinding);
        body.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals("hi alice", body.getText().toString());

        ContentMessage photo = PlatformHelper.getInstance().createImageMessage(chat.activity, ProfileJobs.jpeg(), chat.graph.storage());
        PlatformHelper.getInstance().sendMessage(photo, false);
        chat.tap(R.id.button_send_message);
        assertTrue(ProfileJobs.waitFor(() -> list.getAdapter().getItemCount() == 2));
        OutgoingMessageBubbleBinding bubble = ChatScreen.row(list, 1);
        ContentPreviewImageView picture = ChatScreen.find(bubble.getRoot(), ContentPreviewImageView.class);
        assertTrue("the bubble shows the photo", ProfileJobs.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64));
    }
}
