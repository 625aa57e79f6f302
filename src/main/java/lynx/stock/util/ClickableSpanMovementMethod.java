/*
 * Drives touch feedback and click dispatch for spans inside a TextView's spannable text through
 * one static helper, which takes the view, buffer, event and span type. Pressing a span dims link
 * spans or highlights emoji spans and sets a selection. Lifting the finger clears that state and
 * then, judged by how long the press was held, fires a tap, a link click or a long press. A
 * cancelled gesture only clears the state.
 */
package lynx.stock.util;

import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenlafen.stock.emoji.EmojiSpan;

public class ClickableSpanMovementMethod extends LinkMovementMethod 
{

    /**
     * Returns true only for a down or up event that lands on a span of the given type. Cancel,
     * move, touches beside the text and touches on plain text all return false.
     */
    protected static <T extends CharacterStyle> boolean handleSpanTouch(TextView widget, Spannable buffer, MotionEvent event, Class<T> type) 
    {
        int action = event.getAction();
        
        // The reset runs before the hit test, so press feedback clears even when the finger lifts
        // away from the span.
        if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) 
        {
            ClickableLinkSpan[] links = buffer.getSpans(0, buffer.length(), ClickableLinkSpan.class);
            // Clear the dimmed state of the link spans
            for (ClickableLinkSpan link: links)
            {
                link.setDimmed(false);
            }

            EmojiSpan[] emojis = buffer.getSpans(0, buffer.length(), EmojiSpan.class);
            for (EmojiSpan emoji: emojis)
            {
                emoji.setHighlighted(false);
            }

            // Clear selection
            Selection.removeSelection(buffer);
        }

        if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) 
        {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates by removing padding and then adding
            // scroll. A touch at x 120 with 16 px of left padding and no scroll maps to 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            float lineLeft = layout.getLineLeft(line);
            
            // getOffsetForHorizontal snaps to the nearest character, so without this check a touch
            // in the blank area past a short line would hit its last character.
            boolean clickWithinTextBounds = (x <= layout.getLineRight(line) && x >= lineLeft);
            if (!clickWithinTextBounds)
            {
                return false;
            }

            int off = layout.getOffsetForHorizontal(line, x);

            // An empty range at the touched offset returns the spans that cover or border that
            // character; only the first one decides the action below.
            T[] spans = buffer.getSpans(off, off, type);

            if(spans.length != 0) 
            {
                CharacterStyle link = spans[0];

                if(action == MotionEvent.ACTION_UP) 
                {
                    // A press held for more than 500 ms counts as a long press; only emoji spans
                    // react to it, and a long-held link fires nothing.
                    if (SystemClock.uptimeMillis() - event.getDownTime() > 500)
                    {
                        if (link instanceof EmojiSpan)
                        {
                            EmojiSpan emojiSpan = (EmojiSpan)link;
                            emojiSpan.onLongPress();
                        }
                    } 
                    else
                    {
                        if (link instanceof EmojiSpan)
                        {
                            EmojiSpan emojiSpan = (EmojiSpan)link;
                            emojiSpan.onTap();
                        }
                        else if (link instanceof ClickableLinkSpan)
                        {
                            ClickableLinkSpan clickableLink = (ClickableLinkSpan)link;
                            clickableLink.onClick(widget);
                        }
                    }
                } 
                else 
                {
                    // Pressing any emoji highlights every emoji span in the buffer and places a
                    // collapsed selection at the end of the text.
                    if (link instanceof EmojiSpan)
                    {
                        EmojiSpan[] emojis = buffer.getSpans(0, buffer.length(), EmojiSpan.class);
                        for (EmojiSpan span: emojis)
                        {
                            span.setHighlighted(true);
                        }
                        Selection.setSelection(buffer, buffer.length());
                    }
                    else
                    {
                        // For other spans, select the first span's range, then dim every link span
                        // and highlight every emoji span found at the touched offset.
                        Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link));

                        for (T span: spans)
                        {
                            if (span instanceof ClickableLinkSpan)
                            {
                                ClickableLinkSpan clickableSpan = (ClickableLinkSpan)span;
                                clickableSpan.setDimmed(true);
                            }
                        }

                        for (T span: spans)
                        {
                            if (span instanceof EmojiSpan)
                            {
                                EmojiSpan emojiSpan = (EmojiSpan)span;
                                emojiSpan.setHighlighted(true);
                            }
                        }
                    }
                }
                return true;
            } 
            else
            {
                // A hit inside the text but on no span drops any selection and still returns
                // false.
                Selection.removeSelection(buffer);
            }
        }

        return false;
    }
}
