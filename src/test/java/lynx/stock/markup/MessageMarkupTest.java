/*
 * Checks that paired asterisks, underscores and tildes become bold, italic and strikethrough spans
 * with the markers removed. The first test covers text sent from the chat and text received from
 * another device, as the bubbles show it. The second calls the formatter directly. styles turns a
 * CharSequence's spans into "kind start-end" strings sorted by start, so expectations compare as
 * plain lists.
 */
package lynx.stock.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.datatypes.Message;
import kik.core.net.outgoing.OutgoingSend;

import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.databinding.IncomingMessageBubbleBinding;
import lynx.stock.databinding.OutgoingMessageBubbleBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.MessageTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The markup of a message's text, in the chat's bubbles and as the formatter that MessageTextView is given applies it. */
@RunWith(RobolectricTestRunner.class)
public class MessageMarkupTest extends ServerTest {
    /**
     * Built once per test instance and used only by the test that formats text directly.
     */
    private final CharSequenceFormatter formatter = MarkupFormatterFactory.create(new MarkupModule()).get();

    /** "bold 0-4" style descriptions of the text's spans, in order of start. */
    private static List<String> styles(CharSequence text) {
        Spanned spanned = (Spanned) text;
        CharacterStyle[] spans = spanned.getSpans(0, spanned.length(), CharacterStyle.class);
        // getSpans does not promise start order, so the spans are sorted. Offsets are never
        // negative, so subtracting them cannot overflow.
        Arrays.sort(spans, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        List<String> out = new ArrayList<>();
        for (CharacterStyle span : spans) {
            // getUnderlying returns the span itself for a plain style and the wrapped style for a
            // wrapper, so the name comes from the real style.
            CharacterStyle style = span.getUnderlying();
            // Any span that is not a strikethrough is cast to StyleSpan, so another span type here
            // throws ClassCastException. BOLD means bold, and every other StyleSpan is called
            // italic.
            String name = style instanceof StrikethroughSpan ? "strike"
                    : ((StyleSpan) style).getStyle() == Typeface.BOLD ? "bold" : "italic";
            out.add(name + " " + spanned.getSpanStart(span) + "-" + spanned.getSpanEnd(span));
        }
        return out;
    }

    /** The text the chat's row at this position shows, once the list has laid it out. */
    private static CharSequence shown(RecyclerView list, int position, Class<?> side) throws Exception {
        View row = ChatScreen.row(list, position).getRoot();
        // Checking the binding class confirms the row is the expected bubble side, outgoing or
        // incoming.
        assertEquals(side, android.databinding.DataBindingUtil.getBinding(row).getClass());
        MessageTextView text = ChatScreen.find(row, MessageTextView.class);
        assertEquals(View.VISIBLE, text.getVisibility());
        return text.getText();
    }

    @Test
    public void aTypedTextAndAReceivedOneShowStyledInTheirBubbles() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "carol");
        View screen = chat.fragment().getView();
        // The markers come out, leaving "a bold it move". "bold" covers offsets 2-6, "it" covers
        // 7-9 and "move" covers 10-14, ends exclusive.
        Screens.type(screen, R.id.txt_new_message, "a *bold* _it_ *move*");
        Screens.tap(screen, R.id.button_send_message);
        // The text comes from carol's second device. "see this now" leaves "this" at 4-8 and "now"
        // at 9-12.
        Screens.await(Screens.signedIn(server, "carol", "pw").sendPacket(new OutgoingSend(Screens.jid("bob"), Message.createText("see *this* ~now~"))));
        RecyclerView list = screen.findViewById(R.id.chat_message_list);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2));

        CharSequence sent = shown(list, 0, OutgoingMessageBubbleBinding.class);
        assertEquals("a bold it move", sent.toString());
        assertEquals(Arrays.asList("bold 2-6", "italic 7-9", "bold 10-14"), styles(sent));
        CharSequence received = shown(list, 1, IncomingMessageBubbleBinding.class);
        assertEquals("see this now", received.toString());
        assertEquals(Arrays.asList("bold 4-8", "strike 9-12"), styles(received));
    }

    @Test
    public void unpairedOrLineCrossingTagsStayAsTyped() {
        // The single "*" in "2 * 3" has no partner, the underscores are separated by a newline,
        // and "~x" has no closing tilde. The text therefore comes out unchanged, with no spans.
        CharSequence text = formatter.format("2 * 3\n_a\nb_ ~x");
        assertEquals("2 * 3\n_a\nb_ ~x", text.toString());
        assertEquals(new ArrayList<String>(), styles(text));
    }
}
