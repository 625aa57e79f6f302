package lynx.stock.widget;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import com.fenterex.sdkutils.SdkVersion;

/**
 * Reports drag start, moves and end to a DragPositionListener. On API 21+ it also shows two shadow
 * views that follow the dragged item.
 */
public final class SwipeShadowCallback extends ItemTouchHelper.Callback
{
    private final int directionFlags;
    private final int dragFlags;
    private DragPositionListener listener;
    private RecyclerView.ViewHolder selectedHolder;
    private View topShadow;
    private final int shadowHeight;
    private final int shadowOffset;
    private final int shadowSpacing;
    private final int swipeFlags;
    private View bottomShadow;
    
    public SwipeShadowCallback(final DragPositionListener listener, final RecyclerView recyclerView) {
        super();
        // Converted to pixels once here.
        this.shadowHeight = KikApplication.dpToPx(8.0f);
        this.shadowOffset = KikApplication.dpToPx(6.0f);
        this.shadowSpacing = KikApplication.dpToPx(2.0f);
        this.dragFlags = 0;
        this.swipeFlags = 3;
        this.directionFlags = 48;
        this.listener = listener;
        // The shadow views exist only on API 21+; every later use of them checks the same version,
        // because they stay null otherwise.
        if (SdkVersion.isAtLeast(21)) {
            (this.topShadow = new View(recyclerView.getContext())).setLayoutParams(new ViewGroup.LayoutParams(-1, this.shadowHeight));
            this.topShadow.setBackgroundResource(R.drawable.shadow_top);
            this.topShadow.setVisibility(View.GONE);
            (this.bottomShadow = new View(recyclerView.getContext())).setLayoutParams(new ViewGroup.LayoutParams(-1, this.shadowHeight));
            this.bottomShadow.setBackgroundResource(R.drawable.shadow_bottom);
            this.bottomShadow.setVisibility(View.GONE);
            ((ViewGroup)recyclerView.getParent()).addView(this.topShadow);
            ((ViewGroup)recyclerView.getParent()).addView(this.bottomShadow);
        }
    }
    
    @Override
    public final int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // Holders whose isAvailable() is false pass 0 instead of 3 (up and down). Every holder must
        // implement AvailabilityCheck, or the cast throws.
        return makeMovementFlags(((AvailabilityCheck)viewHolder).isAvailable() ? 3 : 0, 0);
    }
    
    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }
    
    @Override
    public final boolean canDropOver(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        // Both holders need a live adapter position (not -1) and the same item view type.
        return viewHolder.getAdapterPosition() != -1 && target.getAdapterPosition() != -1 && viewHolder.getItemViewType() == target.getItemViewType();
    }
    
    @Override
    public final boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        // Passes both current adapter positions to the listener, then always returns true.
        this.listener.onDragMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
    
    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
    }
    
    @Override
    public final void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, float dY, final int actionState, final boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            if (this.selectedHolder == viewHolder) {
                // keep the dragged item from leaving its block of same-typed items
                int blockEnd;
                final int position = blockEnd = viewHolder.getAdapterPosition();
                if (position != -1) {
                    // The last item is compared with itself. With 5 items at position 4, blockEnd
                    // becomes 5, then falls back to 4, so the types match.
                    if (++blockEnd >= recyclerView.getAdapter().getItemCount()) {
                        blockEnd = position;
                    }
                    // blockEnd ends as 0 when the next item shares the type and 1 when it differs.
                    // A position of -1 leaves blockEnd at -1, which counts as a type change.
                    if (recyclerView.getAdapter().getItemViewType(position) == recyclerView.getAdapter().getItemViewType(blockEnd)) {
                        blockEnd = 0;
                    }
                    else {
                        blockEnd = 1;
                    }
                }
                final boolean firstRow = viewHolder.getAdapterPosition() == 0;
                // At a block end in row 0 the item cannot move vertically. At a block end it may
                // only move up (dY ≤ 0); in row 0 it may only move down.
                if (blockEnd != 0 && firstRow) {
                    dY = 0.0f;
                }
                else if (blockEnd != 0) {
                    dY = Math.min(dY, 0.0f);
                }
                else if (firstRow) {
                    dY = Math.max(dY, 0.0f);
                }
            }
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (this.selectedHolder == null) {
                final int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != -1) {
                    this.selectedHolder = viewHolder;
                    this.listener.onDragStarted(adapterPosition);
                    if (SdkVersion.isAtLeast(21)) {
                        this.topShadow.setVisibility(View.VISIBLE);
                        this.bottomShadow.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (SdkVersion.isAtLeast(21) && this.selectedHolder == viewHolder) {
                // With top 140, height 60, shadowOffset 12 and shadowSpacing 4, the top shadow
                // sits at 128 and the bottom one at 204, both shifted by dY.
                final int topShadowY = this.selectedHolder.itemView.getTop() - this.shadowOffset;
                final int bottomShadowY = this.selectedHolder.itemView.getTop() + this.selectedHolder.itemView.getHeight() + this.shadowSpacing;
                this.topShadow.setY(topShadowY + dY);
                this.bottomShadow.setY(bottomShadowY + dY);
            }
        }
        else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (this.selectedHolder == viewHolder) {
                final int adapterPosition = this.selectedHolder.getAdapterPosition();
                // The end is reported only while the holder still has a position; otherwise
                // selectedHolder stays set.
                if (adapterPosition != -1) {
                    this.listener.onDragEnded(adapterPosition);
                    this.selectedHolder = null;
                    if (SdkVersion.isAtLeast(21)) {
                        this.topShadow.setVisibility(View.GONE);
                        this.bottomShadow.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
