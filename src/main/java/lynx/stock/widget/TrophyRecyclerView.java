/*
 * A vertical RecyclerView that is also its own MessageAdapter delegate. Every item maps to the
 * trophy list item layout, and view holders come from inflating that layout through data binding.
 * Item animations are switched off when the view is constructed.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.chat.vm.InterestItemModel;

public class TrophyRecyclerView extends RecyclerView implements MessageAdapter.AdapterDelegate {
    protected static final class TrophyViewHolder extends MessageAdapter.AdapterViewHolder<InterestItemModel> {

        public TrophyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    public TrophyRecyclerView(Context context) {
        this(context, null);
    }

    public TrophyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrophyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // reverseLayout false keeps the items top-down in adapter order.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With a null animator, inserts, removals and changes redraw in place without animation.
        setItemAnimator(null);
    }

    @Override
    public final int getItemViewType(Object item) {
        // The layout resource id doubles as the view type. createViewHolder passes it straight to
        // DataBindingUtil.inflate.
        return R.layout.trophy_list_item;
    }

    @Override
    public final Object createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches holder views itself.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);

        return new TrophyViewHolder(binding);
    }
}
