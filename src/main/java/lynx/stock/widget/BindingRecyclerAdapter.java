package lynx.stock.widget;

import android.view.View;

/**
 * The names a search list uses for its parts: the view is the factory of its rows
 * (ViewHolderFactory, whose getLayoutForItem gives the row's layout) for the
 * ViewModelRecyclerAdapter that binds the model to it, and its rows are binding view holders.
 */
public final class BindingRecyclerAdapter {

    private BindingRecyclerAdapter() {
    }

    public interface ViewHolderFactory extends ViewModelRecyclerAdapter.ViewHolderFactory<Object, Object> {
        /** The layout of the item's row, which is also its view type. */
        int getLayoutForItem(Object item);

        @Override
        default int getItemType(Object item) {
            return getLayoutForItem(item);
        }
    }

    public abstract static class BindingViewHolder<T> extends ViewModelRecyclerAdapter.BindingViewHolder<T> {
        public BindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
