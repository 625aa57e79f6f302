package lynx.stock.widget;

import android.content.Context;

import android.util.AttributeSet;

/**
 * The dot on a tray tab that marks something new in it.
 */
public class IndicatorBadge extends android.widget.ImageView {

    public IndicatorBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
