/*
 * A vertical RecyclerView that lists chat search results and serves as its own view-holder
 * factory. Each result's layout type selects a data-binding layout, which is inflated into a
 * SearchResultViewHolder. bindSearchResults installs a ViewModelRecyclerAdapter over the result
 * list and passes this view as that factory, or removes the adapter when there are no results.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.search.IChatSearchResultList;
import lynx.stock.chat.vm.chats.search.IChatsSearchResultViewModel;

public class ChatSearchRecyclerView extends AutoScrollingRecyclerView implements BindingRecyclerAdapter.ViewHolderFactory {
    @Override
    public final int getLayoutForItem(Object item) {
        // Items must be IChatsSearchResultViewModel, or the cast throws ClassCastException.
        // RosterMatch and OneToOneChat share the one-to-one layout, and any type not listed throws
        // IllegalArgumentException.
        IChatsSearchResultViewModel searchItem = (IChatsSearchResultViewModel) item;
        switch (searchItem.getLayoutType()) {
            case PrivateGroup:
                return  R.layout.chats_search_private_group;
            case PublicGroup:
                return R.layout.chats_search_public_group;
            case UsernameSearch:
                return  R.layout.chats_search_username;
            case RosterMatch:
            case OneToOneChat:
                return  R.layout.chats_search_one_to_one;
            default:
                throw new IllegalArgumentException("Unexpected layout type has no associated layout file: " + searchItem.getLayoutType());
        }
    }

    @Override
    public final Object createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new SearchResultViewHolder(binding);
    }

    public ChatSearchRecyclerView(Context context) {
        this(context, null);
    }

    public ChatSearchRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatSearchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        // A null item animator turns off the default add, remove and change animations.
        setItemAnimator(null);
    }

    /** Shows the search results; null clears the list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindSearchResults(ChatSearchRecyclerView view, IChatSearchResultList results) {
        // Each call builds a new adapter, replacing the previous one even when the same list is
        // bound again.
        view.setAdapter(results == null ? null : new ViewModelRecyclerAdapter(view, results));
    }

    protected static final class SearchResultViewHolder extends BindingRecyclerAdapter.BindingViewHolder<IChatsSearchResultViewModel> {

        public SearchResultViewHolder(ViewDataBinding binding) {
            // Only the binding's root view is handed to the holder.
            super(binding.getRoot());
        }
    }
}
