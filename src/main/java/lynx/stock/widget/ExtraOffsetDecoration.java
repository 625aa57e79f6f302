/*
 * Item decoration that adds a fixed extra offset to the parent's offsets: horizontally when the
 * orientation is 1, vertically when it is 0.
 */
package lynx.stock.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class ExtraOffsetDecoration extends OffsetDecoration
{
    private int extraOffset;
    
    public ExtraOffsetDecoration(final Context context, final int[] array, final int extraOffset) {
        super(context, array);
        this.extraOffset = extraOffset;
    }
    
    @Override
    protected final int getHorizontalOffset(final RecyclerView recyclerView) {
        // Example: orientation 1, extraOffset 8 and a parent horizontal offset of 12 give 20,
        // while vertical offsets stay as the parent computes them.
        return (this.getOrientation() == 1) ? (this.extraOffset + super.getHorizontalOffset(recyclerView)) : super.getHorizontalOffset(recyclerView);
    }
    
    @Override
    protected final int getVerticalOffset(final RecyclerView recyclerView) {
        return (this.getOrientation() == 0) ? (this.extraOffset + super.getVerticalOffset(recyclerView)) : super.getVerticalOffset(recyclerView);
    }
}
