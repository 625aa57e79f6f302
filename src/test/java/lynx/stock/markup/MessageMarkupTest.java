package lynx.stock.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import kik.core.datatypes.Message;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.databinding.IncomingMessageBubbleBinding;
import lynx.stock.databinding.TextMessageBubbleBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.MessageRecyclerView;
import lynx.stock.widget.MessageTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import lynx.server.MessagingServer;
import lynx.stock.chat.fragment.Screens;
import org.junit.BeforeClass;
import org.junit.AfterClass;

/** Job 12: the markup of a message's text, in the chat's bubbles and as the formatter that MessageTextView is given applies it. */
@RunWith(RobolectricTestRunner.class)
public class MessageMarkupTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }


    private final CharSequenceFormatter formatter = MarkupFormatterFactory.create(new MarkupModule()).get();

    /** "bold 0-4" style descriptions of the text's spans, in order of start. */
    private static List<String> styles(CharSequence text) {
        Spanned spanned = (Spanned) text;
        CharacterStyle[] spans = spanned.getSpans(0, spanned.length(), CharacterStyle.class);
        java.util.Arrays.sort(spans, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        List<String> out = new ArrayList<>();
        for (CharacterStyle span : spans) {
            CharacterStyle style = span.getUnderlying();
            String name = style instanceof StrikethroughSpan ? "strike"
                    : ((StyleSpan) style).getStyle() == Typeface.BOLD ? "bold" : "italic";
            out.add(name + " " + spanned.getSpanStart(span) + "-" + spanned.getSpanEnd(span));
        }
        return out;
    }

    /** The text view of a bubble's text content: the root of its TextMessageBubbleBinding. */
    private static MessageTextView bubbleText(View view) {
        if (DataBindingUtil.getBinding(view) instanceof TextMessageBubbleBinding) {
            return (MessageTextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MessageTextView found = bubbleText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aMessageReceivedInAnOpenChatShowsInItsBubbleWithTheMarkupApplied() throws Exception {
        // Carol's chat is open when her message comes in; the chat's message list shows it as a bubble.
        ChatScreen chat = ChatScreen.open(server, "carol_x");
        String carol = chat.jid;
        chat.graph.conversations().addMessage(Message.createIncoming("m1", carol, "see *this* ~now~", System.currentTimeMillis()));
        MessageRecyclerView list = chat.fragment().getView().findViewById(R.id.chat_message_list);
        assertTrue(ProfileJobs.waitFor(() -> list.getAdapter().getItemCount() == 1));
        ViewDataBinding row = ChatScreen.row(list, 0);
        assertTrue(row instanceof IncomingMessageBubbleBinding);
        MessageTextView bubble = bubbleText(row.getRoot());
        bubble.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals("see this now", bubble.getText().toString());
        assertEquals(java.util.Arrays.asList("bold 4-8", "strike 9-12"), styles(bubble.getText()));
    }

    @Test
    public void boldItalicAndStrikeTagsBecomeStylesAndAreRemoved() {
        CharSequence text = formatter.format("a *bold* _it_ ~gone~");
        assertEquals("a bold it gone", text.toString());
        assertEquals(java.util.Arrays.asList("bold 2-6", "italic 7-9", "strike 10-14"), styles(text));
    }

    @Test
    public void everyMarkedRangeKeepsItsStyle() {
        CharSequence text = formatter.format("*one* and *two*");
        assertEquals("one and two", text.toString());
        assertEquals(java.util.Arrays.asList("bold 0-3", "bold 8-11"), styles(text));
    }

    @Test
    public void unpairedOrLineCrossingTagsStayAsTyped() {
        CharSequence text = formatter.format("2 * 3\n_a\nb_ ~x");
        assertEquals("2 * 3\n_a\nb_ ~x", text.toString());
        assertEquals(new ArrayList<String>(), styles(text));
    }
}
