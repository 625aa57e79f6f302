package lynx.stock.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Offsets each row of a list: the horizontal offset on its leading side, the vertical one on its
 * top. Rows of the listed view types get none. Subclasses give the offsets; both are 0 here.
 */
public class OffsetDecoration extends RecyclerView.ItemDecoration {

    private final int[] viewTypesWithoutOffset;
    private int orientation = LinearLayoutManager.VERTICAL;

    public OffsetDecoration(Context context, int[] viewTypesWithoutOffset) {
        this.viewTypesWithoutOffset = viewTypesWithoutOffset == null ? new int[0] : viewTypesWithoutOffset.clone();
    }

    /** The list's orientation: 0 horizontal, 1 vertical. */
    protected final int getOrientation() {
        return orientation;
    }

    protected int getHorizontalOffset(RecyclerView recyclerView) {
        return 0;
    }

    protected int getVerticalOffset(RecyclerView recyclerView) {
        return 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        }
        int type = parent.getChildViewHolder(view).getItemViewType();
        for (int skipped : viewTypesWithoutOffset) {
            if (skipped == type) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        outRect.set(getHorizontalOffset(parent), getVerticalOffset(parent), 0, 0);
    }
}
