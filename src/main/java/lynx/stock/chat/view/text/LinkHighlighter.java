/*
 * Converts a TextView's links into dimmable HighLightURLSpan links and installs
 * LinkTouchMovementMethod so they respond to touch. setLinkedHtml parses the HTML, adds every kind
 * of auto-detected link, restores the HTML anchors and then passes the result through
 * highlightUrls.
 */
package lynx.stock.chat.view.text;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import lynx.stock.util.LinkTouchMovementMethod;

public final class LinkHighlighter {

    public static void highlightUrls(TextView textView) {
        if(textView != null) {
            CharSequence text = textView.getText();
            Spannable spanned;
            if (text instanceof Spannable) {
                spanned = (Spannable) text;
            } else {
                // Text that is not already Spannable is copied, so spans can be swapped on the
                // copy, which is then set back on the view.
                spanned = SpannableString.valueOf(text);
            }
            HighLightURLSpan.applyHighlight(spanned);
            textView.setText(spanned);
            textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
            // A color of 0 is fully transparent, so no highlight box is drawn behind a pressed
            // link.
            textView.setHighlightColor(0);
        }
    }

    public static void setLinkedHtml(TextView textView, String html) {
        if(textView != null && textView.getText() != null) {
            Spanned htmlSpan = Html.fromHtml(html);
            URLSpan[] urlSpans = htmlSpan.getSpans(0, htmlSpan.length(), URLSpan.class);
            SpannableString spannable = new SpannableString(htmlSpan);
            Linkify.addLinks(spannable, Linkify.ALL);

            // Linkify drops existing URL spans, so the ones from the HTML are put back
            for(URLSpan span : urlSpans) {
                // The positions come from htmlSpan, whose characters SpannableString copied
                // unchanged, so they mark the same text in spannable.
                spannable.setSpan(span, htmlSpan.getSpanStart(span), htmlSpan.getSpanEnd(span), 0);
            }

            textView.setText(spannable);
            highlightUrls(textView);
        }
    }
}
