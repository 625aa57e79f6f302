/*
 * Swaps every URLSpan in a Spannable for a HighLightURLSpan with the same URL and range. Links
 * keep their target, draw at alpha 150 of 255 while highlighted, and lose their underline. The
 * private constructor makes applyHighlight the only way to create one.
 */
package lynx.stock.chat.view.text;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;

public class HighLightURLSpan extends URLSpan implements Highlightable {

    private int alpha             = 150;
    private boolean highlighted   = false;
    private boolean underlined    = false;

    private HighLightURLSpan(String url) {
        super(url);
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setAlpha(highlighted ? alpha : 255);
        ds.setUnderlineText(underlined);
    }

    public static void applyHighlight(Spannable text) {
        if(text != null) {
            // A HighLightURLSpan is itself a URLSpan, so a second pass wraps those spans again and
            // ends with the same URL and range.
            URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
            for(URLSpan span : spans) {
                if(span != null) {
                    HighLightURLSpan newSpan = new HighLightURLSpan(span.getURL());
                    // Start and end are read before removeSpan, because a span that has been
                    // detached reports -1 for both.
                    int start = text.getSpanStart(span);
                    int end = text.getSpanEnd(span);
                    text.removeSpan(span);
                    text.setSpan(newSpan, start, end, 0);
                }
            }
        }
    }
}
