package com.zenlafen.stock.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import lynx.stock.callback.StringTripleCallback;

/**
 * An emoji drawn as its picture, size by size pixels, in place of its text. While enabled, a tap
 * or a long press hands the callback the emoji's text and alternative text (a long press adds
 * "long_press" as the third string); while highlighted, a translucent backdrop marks it.
 */
public class EmojiSpan extends ImageSpan
{
    private static final int HIGHLIGHT = 0x33000000;

    private final String text;
    private final String altText;
    private final StringTripleCallback callback;
    private final boolean enabled;
    private boolean highlighted;

    public EmojiSpan(Drawable drawable, String text, String altText, StringTripleCallback callback, int size, boolean enabled, boolean alignBaseline)
    {
        super(drawable, alignBaseline ? ALIGN_BASELINE : ALIGN_BOTTOM);
        drawable.setBounds(0, 0, size, size);
        this.text = text;
        this.altText = altText;
        this.callback = callback;
        this.enabled = enabled;
    }

    public String getText()
    {
        return text;
    }

    public void setHighlighted(boolean highlighted)
    {
        this.highlighted = highlighted;
    }

    public void onTap()
    {
        if (enabled && callback != null) {
            callback.onResult(text, altText, null);
        }
    }

    public void onLongPress()
    {
        if (enabled && callback != null) {
            callback.onResult(text, altText, "long_press");
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        if (highlighted) {
            int color = paint.getColor();
            paint.setColor(HIGHLIGHT);
            canvas.drawRect(x, top, x + getDrawable().getBounds().width(), bottom, paint);
            paint.setColor(color);
        }
        super.draw(canvas, charSequence, start, end, x, top, y, bottom, paint);
    }
}
