package lynx.stock.markup;

import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * apply() will return the CharSequence passed to it with the specified Span added to it
 * wherever it finds anything that starts with the open tag pattern, ends with the
 * (possibly different) close tag pattern, and contains anything in between.
 * The tags will be removed from the spanned string.
 */
public final class MarkupRule {
    /**
     * The style of this rule's matches; each match gets its own copy of it.
     */
    private Object span;
    private int spanFlags;
    private Pattern pattern;
    private String openTag;
    private String closeTag;

    public MarkupRule(Object span, String openPatternTag, String closePatternTag) {
        this.span = span;
        this.spanFlags = 18;
        // The lazy ".*?" pairs each open tag with the nearest close tag. Without a DOTALL flag, a
        // pair cannot span a line break.
        this.pattern = Pattern.compile(String.format(Locale.US, "%s.*?%s", Pattern.quote(openPatternTag), Pattern.quote(closePatternTag)), 2);
        this.openTag = openPatternTag;
        this.closeTag = closePatternTag;
    }

    public CharSequence apply(CharSequence charSequence) {
        boolean stop = false;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // Each pass removes one open and close tag pair, so the loop ends once no pair remains.
        while (!stop) {
            // The search restarts from the beginning each pass because the deletions shift every
            // later offset.
            Matcher matcher = this.pattern.matcher(spannableStringBuilder.toString());
            if (matcher.find()) {
                // A span object marks one range only, so each match gets its own wrapper of it.
                Object matchSpan = this.span instanceof CharacterStyle ? CharacterStyle.wrap((CharacterStyle) this.span) : this.span;
                spannableStringBuilder.setSpan(matchSpan, matcher.start(), matcher.end(), this.spanFlags);
                // The close tag is deleted before the open tag so matcher.start() still points at
                // the open tag. For "a *b* c", the match is 2..5; deleting 4..5 and then 2..3
                // leaves "a b c".
                spannableStringBuilder.delete(matcher.end() - this.closeTag.length(), matcher.end());
                spannableStringBuilder.delete(matcher.start(), matcher.start() + this.openTag.length());
            } else {
                stop = true;
            }
        }
        return spannableStringBuilder;
    }
}
