package lynx.stock.widget;

import android.content.Context;

import android.util.AttributeSet;

/**
 * The conversation list: a list that the pull-to-reveal frame around it can pull down.
 */
public class PullListView extends android.widget.ListView {

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
