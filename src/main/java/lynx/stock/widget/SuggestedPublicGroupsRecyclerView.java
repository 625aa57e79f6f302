/*
 * Recycler view for suggested public groups, laid out in a four-span grid. As the adapter
 * delegate, it maps every item to suggested_public_group_view and inflates that layout into a
 * data-binding holder.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupQuickSearchItemViewModel;

public class SuggestedPublicGroupsRecyclerView extends RecyclerView implements RecyclerMessageAdapter.AdapterDelegate {
    protected static final class BindingViewHolder extends RecyclerMessageAdapter.AdapterViewHolder<IPublicGroupQuickSearchItemViewModel> {
        public BindingViewHolder(final ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
        }
    }

    @Override
    public final int layoutIdFor(final Object object) {
        // The same layout is returned for any object, null included.
        return R.layout.suggested_public_group_view;
    }

    @Override
    public final Object createViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final int n) {
        return new BindingViewHolder(DataBindingUtil.inflate(layoutInflater, n, viewGroup, false));
    }

    public SuggestedPublicGroupsRecyclerView(final Context context, final AttributeSet set) {
        // There is no context-only constructor, so the view is always built with attributes, as
        // when inflated from XML; both paths install the grid.
        this(context, set, 0);
    }

    public SuggestedPublicGroupsRecyclerView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.setLayoutManager(new GridLayoutManager(context, 4, 1, false));
    }
}
