package lynx.stock.widget;

import android.content.Context;

import android.util.AttributeSet;

/**
 * The badge on a tray tab that marks something new in it, with its short text (a count).
 */
public class IndicatorBadge extends android.widget.TextView {

    public IndicatorBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
