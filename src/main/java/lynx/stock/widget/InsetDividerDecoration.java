/*
 * Reserves a gap under each qualifying row equal to the divider's height and paints the divider
 * into that gap. The gap runs from the left padding plus the inset to the right padding edge.
 * getItemOffsets and onDraw both ask hasDivider, so the space and the drawing always agree. Until
 * setDividerDrawable supplies a drawable, no gap is reserved and nothing is drawn.
 */
package lynx.stock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider under each row of a list, starting the given inset from the left. Rows of the
 * listed view types, and the last row, get none.
 */
public class InsetDividerDecoration extends RecyclerView.ItemDecoration {

    private final int[] viewTypesWithoutDivider;
    private final int inset;
    private Drawable divider;

    public InsetDividerDecoration(Context context, int[] viewTypesWithoutDivider, int inset) {
        // Cloned so that later writes to the caller's array don't change which types skip the
        // divider; null means every view type gets one.
        this.viewTypesWithoutDivider = viewTypesWithoutDivider == null ? new int[0] : viewTypesWithoutDivider.clone();
        this.inset = inset;
    }

    public void setDividerDrawable(Drawable divider) {
        this.divider = divider;
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        int position = holder.getAdapterPosition();
        RecyclerView.Adapter adapter = parent.getAdapter();
        // No divider for a row that has no adapter position or for the last item. With 5 items,
        // position 4 gets none, since 4 >= 5 - 1.
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1) {
            return false;
        }
        for (int type : viewTypesWithoutDivider) {
            if (holder.getItemViewType() == type) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider != null && hasDivider(parent, view)) {
            // Math.max keeps a 1 px gap even when the drawable has no intrinsic height and reports
            // -1.
            outRect.set(0, 0, 0, Math.max(1, divider.getIntrinsicHeight()));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight();
        // The same height rule as in getItemOffsets, so the divider exactly fills the reserved
        // gap.
        int height = Math.max(1, divider.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            // Adding translationY keeps the divider attached to its row while the row is being
            // moved by an animation.
            int top = child.getBottom() + (int) child.getTranslationY();
            divider.setBounds(left, top, right, top + height);
            divider.draw(canvas);
        }
    }
}
