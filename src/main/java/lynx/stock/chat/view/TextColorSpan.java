/*
 * Replacement span that redraws the characters it covers in one fixed color while keeping their
 * normal measured width.
 */
package lynx.stock.chat.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class TextColorSpan extends ReplacementSpan {

    private final int color;

    public TextColorSpan(int color) {
        super();
        this.color = color;
    }

    @Override
    public int getSize(final Paint paint,
                       final CharSequence text,
                       final int start,
                       final int end,
                       final Paint.FontMetricsInt fm) {
        // The width is the paint's measured width of the covered range, truncated to int; fm is
        // never touched, so the line's metrics are left as the layout computed them.
        return (int)paint.measureText(text.subSequence(start, end).toString());
    }

    @Override
    public void draw(final Canvas canvas,
                     final CharSequence text,
                     final int start,
                     final int end,
                     final float x,
                     final int top,
                     final int y,
                     final int bottom,
                     final Paint paint) {
        // This changes the color on the paint the layout passes in, so the color stays on that
        // paint object after drawing.
        paint.setColor(color);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
