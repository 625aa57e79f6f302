package lynx.stock.widget;

import android.content.Context;

import android.util.AttributeSet;

/**
 * A frame whose content is clipped to its outline (the rounded cell of a GIF set).
 */
public class MaskedFramelayout extends android.widget.FrameLayout {

    public MaskedFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setClipToOutline(true);
    }
}
