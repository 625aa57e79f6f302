/*
 * Lays out a RecyclerView as a grid whose column count follows its measured width. The constructor
 * reads a column width and a header count from the layout attributes, and installs a one-column
 * GridLayoutManager if no layout manager is set yet. On each measure, the width divided by the
 * column width becomes the span count. The span lookup makes the first headerCount positions fill
 * a whole row, and then the view is measured again.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import lynx.stock.R;

public class AutoResizeRecyclerGridView extends RecyclerView {

    /**
     * Width of one column in pixels. It is -1 when the attribute is absent, and any value that is
     * not above zero leaves the span count untouched.
     */
    protected int columnWidth;
    private int headerCount;
    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public final int getSpanSize(int position) {

            LayoutManager layoutManager = getLayoutManager();

            // Header rows take the full width of the grid
            if (position < headerCount && layoutManager instanceof GridLayoutManager) {

                // Returning the span count makes the item occupy every column, for example 3 of 3.
                return ((GridLayoutManager) layoutManager).getSpanCount();
            }

            return 1;
        }
    };

    public AutoResizeRecyclerGridView(final Context context, final AttributeSet attributeSet) {

        super(context, attributeSet);

        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                                                                   new int[] {
                                                                       android.R.attr.columnWidth,
                                                                       R.attr.num_headers
                                                                   });

            columnWidth = typedArray.getDimensionPixelSize(0, -1);

            headerCount = typedArray.getInt(1, 0);

            typedArray.recycle();
        }
        if (getLayoutManager() == null) {
            setLayoutManager(new GridLayoutManager(context, 1));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        LayoutManager layoutManager = getLayoutManager();

        if (columnWidth > 0 && layoutManager instanceof GridLayoutManager) {

            // The first measure supplies the width. For example, 1080 px with 300 px columns gives
            // 3 spans, while 250 px gives 0, which is raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);

            GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);

            gridLayoutManager.setSpanCount(spanCount);

            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

            // Measure again with the column count that fits the measured width
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
