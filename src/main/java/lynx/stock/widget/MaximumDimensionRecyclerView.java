/*
 * Reads android:maxHeight once and caps the height measure spec with it. Content shorter than the
 * cap wraps, and longer content is held at the cap and scrolls.
 */
package lynx.stock.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that grows with its content up to a maximum height (android:maxHeight), then scrolls.
 */
public class MaximumDimensionRecyclerView extends RecyclerView {

    private final int maxHeight;

    public MaximumDimensionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.maxHeight});
        // The cap is 0 when the attribute is absent, which turns capping off.
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            // With an unspecified spec the cap alone is the limit; otherwise the smaller value
            // wins. A 600 px spec with a 400 px cap gives AT_MOST 400.
            int limit = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
