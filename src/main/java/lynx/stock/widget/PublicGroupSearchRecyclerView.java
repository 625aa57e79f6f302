/*
 * Lists public group search results top to bottom and is its own row factory for
 * ViewModelRecyclerAdapter. getItemType maps each item to a layout resource id, which also serves
 * as its view type. createViewHolder inflates that same id through data binding and wraps the root
 * in a RowHolder.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupRelatedItemViewModel;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupTaggedItemViewModel;
import lynx.stock.chat.vm.chats.publicgroups.ITitledPublicGroupItemViewModel;

/**
 * The list of public group search results, laid out top to bottom. Each row's layout follows its
 * item: a suggested group, the related-groups header, a related group, or the searched group.
 */
public class PublicGroupSearchRecyclerView extends RecyclerView
        implements ViewModelRecyclerAdapter.ViewHolderFactory<Object, PublicGroupSearchRecyclerView.RowHolder> {

    public PublicGroupSearchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        // An instance initializer runs for every constructor right after the super constructor, so
        // each instance gets the vertical linear layout.
        setLayoutManager(new android.support.v7.widget.LinearLayoutManager(getContext()));
    }

    /** The row's layout id. */
    @Override
    public int getItemType(Object item) {
        // The checks run in this order, so an item implementing several of these interfaces gets
        // the first match; reordering them changes such an item's row.
        if (item instanceof IPublicGroupTaggedItemViewModel) {
            return R.layout.list_entry_public_group_suggested;
        }
        if (item instanceof ITitledPublicGroupItemViewModel) {
            return R.layout.list_entry_public_group_header;
        }
        if (item instanceof IPublicGroupRelatedItemViewModel) {
            return R.layout.list_entry_public_group_related;
        }
        if (item instanceof IPublicGroupSuggestionItemViewModel) {
            return R.layout.list_entry_public_group_search;
        }
        // Any other item, null included, fails here instead of getting a row.
        throw new IllegalArgumentException("no public group row for " + item);
    }

    @Override
    public RowHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        // itemType is the layout id from getItemType, so it can be inflated directly; attachToRoot
        // is false because the RecyclerView adds the row itself.
        return new RowHolder(DataBindingUtil.inflate(inflater, itemType, parent, false).getRoot());
    }

    /**
     * Adds nothing to the binding holder; it only names a concrete type for the factory's holder
     * parameter.
     */
    public static final class RowHolder extends ViewModelRecyclerAdapter.BindingViewHolder<Object> {
        RowHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
