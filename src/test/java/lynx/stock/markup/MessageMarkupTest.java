package lynx.stock.markup;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;

import lynx.stock.widget.MessageTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 12: the markup of a message's text, as the formatter that MessageTextView is given applies it. */
@RunWith(RobolectricTestRunner.class)
public class MessageMarkupTest {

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

    @Test
    public void aMessageBubbleShowsItsTextWithTheMarkupApplied() {
        // The bubble's text view, filled by the application's own graph, as a text bubble sets it.
        MessageTextView bubble = new MessageTextView(RuntimeEnvironment.getApplication());
        bubble.setLinkify(true);
        bubble.setText("see *this* ~now~");
        bubble.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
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
