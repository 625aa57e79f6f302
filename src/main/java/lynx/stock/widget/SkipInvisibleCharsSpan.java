/*
 * Emoji span that skips its image when the span's first character is one of three marker
 * characters, and otherwise draws as the parent span does.
 */
package lynx.stock.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.GetChars;

import com.zenlafen.stock.emoji.EmojiSpan;
import lynx.stock.callback.StringTripleCallback;

public final class SkipInvisibleCharsSpan extends EmojiSpan
{
    public SkipInvisibleCharsSpan(final Drawable drawable, final String text, final String altText, final StringTripleCallback stringTripleCallback, final int size, final boolean enabled) {
        super(drawable, text, altText, stringTripleCallback, size, enabled, false);
    }
    
    // Skips drawing over zero-width no-break spaces and ellipsis characters
    @Override
    public final void draw(final Canvas canvas, final CharSequence charSequence, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        // Text that does not implement GetChars draws nothing at all, because the parent draw is
        // only reached inside this check.
        if (charSequence instanceof GetChars) {
            final char character = ((GetChars)charSequence).charAt(start);
            // Only the character at start is tested: U+FEFF, U+2026 (horizontal ellipsis) or
            // U+2025 (two-dot leader) suppresses the image.
            if (character != '\ufeff' && character != '\u2026' && character != '\u2025') {
                super.draw(canvas, charSequence, start, end, x, top, y, bottom, paint);
            }
        }
    }
}
