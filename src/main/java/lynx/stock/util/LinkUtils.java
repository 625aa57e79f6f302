package lynx.stock.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the matches of a pattern in a text view's text into clickable links.
 */
public final class LinkUtils {

    private LinkUtils() {
    }

    /**
     * Each match becomes a ClickableLinkSpan whose text is the first scheme followed by the match;
     * a match that already has a link keeps it. The text is made spannable when it isn't.
     */
    public static void addLinks(TextView view, Pattern pattern, String[] schemes, ClickableLinkSpan.ClickListener listener) {
        CharSequence text = view.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        Matcher matcher = pattern.matcher(text);
        if (!matcher.find()) {
            return;
        }
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        String scheme = schemes == null || schemes.length == 0 ? "" : schemes[0];
        do {
            int start = matcher.start(), end = matcher.end();
            if (spannable.getSpans(start, end, ClickableLinkSpan.class).length == 0) {
                spannable.setSpan(new ClickableLinkSpan(scheme + matcher.group(), listener), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (matcher.find());
        if (spannable != text) {
            view.setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }
}
