/*
 * Item decoration that reserves the divider drawable's intrinsic height under every item and draws
 * that divider beneath each visible child. Dividers under stickers start at the list's left
 * padding. All others start 64 dp further in. Every divider ends at the right padding edge.
 */
package lynx.stock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.widget.ItemPickerView;

public final class StickerDividerDecoration extends RecyclerView.ItemDecoration
{
    private Drawable divider;
    private ItemPickerView stickerFilter;
    /**
     * Read once from the drawable when the decoration is built, so the reserved space and the
     * drawn height always match.
     */
    private int dividerHeight;
    
    public StickerDividerDecoration(final Context context, final ItemPickerView stickerFilter) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.sticker_recycler_view_divider);
        this.dividerHeight = this.divider.getIntrinsicHeight();
        this.stickerFilter = stickerFilter;
    }
    
    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        // Only bottom is set, so items get no extra left, top or right space.
        rect.bottom = this.dividerHeight;
    }
    
    // Draws a divider below each visible child, indented unless the item is a sticker
    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.State state) {
        final int paddingLeft = recyclerView.getPaddingLeft();
        final int indentedLeft = paddingLeft + KikApplication.dpToPx(64.0f);
        final int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        for (int childCount = recyclerView.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = recyclerView.getChildAt(i);
            // 0 is View.VISIBLE; invisible and gone children get no divider drawn.
            if (child.getVisibility() == 0) {
                // Adapter position can be RecyclerView.NO_POSITION (-1) while the layout changes;
                // isSticker receives it as is.
                final int adapterPosition = recyclerView.getChildViewHolder(child).getAdapterPosition();
                final int left = this.stickerFilter.isSticker(adapterPosition) ? paddingLeft : indentedLeft;
                // Follows the bottom margin and the translation, so the divider moves with an
                // animating child. Example: bottom 200, margin 4, translationY 2.6 gives top 207.
                final int top = child.getBottom() + ((RecyclerView.LayoutParams)child.getLayoutParams()).bottomMargin + Math.round(child.getTranslationY());
                final int dividerHeight = this.dividerHeight;
                this.divider.setBounds(left, top, right, top + dividerHeight);
                this.divider.draw(canvas);
            }
        }
    }
}
