/*
 * Click listener created for each bound row that offers the row's item, view and position to the
 * presenter's onResponseSelected. The captured position is checked against the adapter's current
 * items, so a click on a row bound to a list that has since shrunk does nothing.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class SuggestedResponseClickListener implements View.OnClickListener {
    public static View.OnClickListener create(final SuggestedResponseAdapter adapter, final int position, final View itemView, final SuggestedResponseViewHolder holder) {
        return new SuggestedResponseClickListener(adapter, position, itemView, holder);
    }

    private SuggestedResponseClickListener(final SuggestedResponseAdapter adapter, final int position, final View itemView, final SuggestedResponseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
        this.holder = holder;
    }

	@Override
    public final void onClick(final View v) {
        // When the presenter returns false and the holder implements PressedStateListener, the
        // pressed state is turned off. A true result leaves it as it is.
        if (this.position >= 0 && this.position < this.adapter.items.size() && !this.adapter.presenter.onResponseSelected(this.adapter.items.get(this.position), this.itemView, this.position) && this.holder instanceof PressedStateListener) {
            ((PressedStateListener) this.holder).onPressedChanged(false);
        }
    }

    private final SuggestedResponseAdapter adapter;
    private final int position;
    private final View itemView;
    private final SuggestedResponseViewHolder holder;
}
