package lynx.stock.widget;

import android.content.Context;

import android.util.AttributeSet;

/**
 * A frame that reveals the view above its content (the search bar) when the content is pulled down.
 */
public class PullToRevealView extends android.widget.FrameLayout {

    public PullToRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
