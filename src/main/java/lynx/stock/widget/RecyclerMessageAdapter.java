package lynx.stock.widget;

import android.view.View;

import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;

/**
 * How a list view that binds view models names its parts: the view is the factory of its rows
 * (AdapterDelegate, whose layoutIdFor gives the row's layout) for the ViewModelRecyclerAdapter that
 * binds the model to it, and its rows are binding view holders. It is itself that adapter.
 */
public class RecyclerMessageAdapter<T extends IdentifiedViewModel>
        extends ViewModelRecyclerAdapter<T, ViewModelRecyclerAdapter.BindingViewHolder> {

    /** The delegate, usually the list view itself, makes the rows of the model's items. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RecyclerMessageAdapter(AdapterDelegate delegate, IListViewModel<T> viewModels) {
        super((ViewModelRecyclerAdapter.ViewHolderFactory) delegate, viewModels);
    }

    public interface AdapterDelegate extends ViewModelRecyclerAdapter.ViewHolderFactory<Object, Object> {
        /** The layout of the item's row, which is also its view type. */
        int layoutIdFor(Object item);

        @Override
        default int getItemType(Object item) {
            return layoutIdFor(item);
        }
    }

    public abstract static class AdapterViewHolder<T> extends ViewModelRecyclerAdapter.BindingViewHolder<T> {
        public AdapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
