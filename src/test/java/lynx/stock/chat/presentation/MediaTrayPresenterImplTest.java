package lynx.stock.chat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.stock.R;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.video.ChatScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import lynx.stock.chat.fragment.ServerTest;

/**
 * The chat's composer (MediaTrayPresenterImpl on the chat screen): what the trays hand over is
 * attached once each, a long press on an attached piece takes it off, and the send button sends
 * what is left with the typed text, then empties the composer.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTrayPresenterImplTest extends ServerTest {

    @Test
    public void attachedOnceRemovedByALongPressAndSentWithTheText() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "alice");
        ViewGroup strip = chat.fragment().getView().findViewById(R.id.linear_layout_for_images);
        EditText draft = chat.fragment().getView().findViewById(R.id.txt_new_message);
        ContentMessage gif = new ContentMessage(ContentMessage.APP_ID_GIF);
        ContentMessage photo = new ContentMessage("com.fenterex.ext.gallery");
        PlatformHelper.getInstance().sendMessage(gif, true);
        PlatformHelper.getInstance().sendMessage(gif, true);
        PlatformHelper.getInstance().sendMessage(photo, true);
        assertEquals("each piece once", 2, strip.getChildCount());

        strip.getChildAt(0).performLongClick();
        assertEquals(1, strip.getChildCount());
        assertTrue("nothing is sent before the send button", chat.sentContent().isEmpty());

        draft.setText("look");
        chat.tap(R.id.button_send_message);
        List<ContentMessage> sent = chat.sentContent();
        assertEquals(1, sent.size());
        assertEquals("the piece left", "com.fenterex.ext.gallery", sent.get(0).getAppId());
        List<String> texts = new ArrayList<>();
        for (Message message : chat.graph.conversations().findConversation(chat.jid).getMessages()) {
            if (message.getText() != null && !message.getText().isEmpty()) {
                texts.add(message.getText());
            }
        }
        assertEquals("[look]", texts.toString());
        assertEquals(0, strip.getChildCount());
        assertEquals("", draft.getText().toString());
        assertFalse("nothing left to send", chat.fragment().getView().findViewById(R.id.button_send_message).isEnabled());
    }
}
