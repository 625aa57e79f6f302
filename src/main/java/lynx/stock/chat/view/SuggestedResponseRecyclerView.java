/*
 * A RecyclerView that is also an item-click listener, handing each click and its position to the
 * adapter's selectItem.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import lynx.stock.chat.fragment.SuggestedResponseAdapter;

public class SuggestedResponseRecyclerView extends RecyclerView implements ItemClickListener {
    public SuggestedResponseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This assumes the adapter is a SuggestedResponseAdapter. Any other adapter throws
     * ClassCastException, and no adapter at all throws NullPointerException.
     */
    @Override
    public final void onItemClick(View view, int position) {
        ((SuggestedResponseAdapter) getAdapter()).selectItem(view, position);
    }
}
