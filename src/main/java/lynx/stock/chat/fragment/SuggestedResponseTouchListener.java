/*
 * Touch listener attached to each suggested-response row at bind time, pairing the adapter with
 * the row's holder. Every touch is reported to the presenter along with the holder's position at
 * that moment.
 */
package lynx.stock.chat.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Toggles PressedStateListener holders on for ACTION_DOWN and off for cancel or outside. The presenter
 * decides whether the touch is consumed.
 */
final class SuggestedResponseTouchListener implements View.OnTouchListener {
    public static View.OnTouchListener create(final SuggestedResponseAdapter adapter, final SuggestedResponseViewHolder holder) {
        return new SuggestedResponseTouchListener(adapter, holder);
    }

    private SuggestedResponseTouchListener(final SuggestedResponseAdapter adapter, final SuggestedResponseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

	@Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        if (holder instanceof PressedStateListener) {
            // Other actions, such as ACTION_UP and ACTION_MOVE, leave the pressed state unchanged.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    ((PressedStateListener) this.holder).onPressedChanged(true);
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE: {
                    ((PressedStateListener) this.holder).onPressedChanged(false);
                    break;
                }
            }
        }
        // getAdapterPosition is read at touch time rather than captured at bind, so it follows
        // moves in the list. It can be RecyclerView.NO_POSITION (-1), and the presenter receives
        // it as is.
        return this.adapter.presenter.onItemTouched(event.getAction(), holder.getAdapterPosition());
    }

    private final SuggestedResponseAdapter adapter;
    private final SuggestedResponseViewHolder holder;
}
