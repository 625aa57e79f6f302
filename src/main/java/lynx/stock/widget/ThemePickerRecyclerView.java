/*
 * Recycler view showing theme choices in a two-span grid. It serves as its own adapter delegate.
 * Every item maps to theme_picker_list_item, and the given layout id is inflated into a
 * data-binding holder that keeps the root view.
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
import lynx.stock.chat.vm.chats.profile.ThemeItemContract;

public class ThemePickerRecyclerView extends RecyclerView implements RecyclerMessageAdapter.AdapterDelegate
{
    @Override
    public final int layoutIdFor(final Object object)
    {
        // Every object, null included, gets the same layout.
        return R.layout.theme_picker_list_item;
    }

    @Override
    public final Object createViewHolder(final LayoutInflater inflater, final ViewGroup parent, final int layoutId)
    {
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new BindingViewHolder(binding);
    }

    public ThemePickerRecyclerView(final Context context)
    {
        super(context);
        // Each constructor installs the grid after super, so the layout manager is present however
        // the view is created.
        setupGrid();
    }

    public ThemePickerRecyclerView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        setupGrid();
    }

    public ThemePickerRecyclerView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);

        setupGrid();
    }

    private void setupGrid()
    {
        // Two spans, with the default vertical orientation.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        setLayoutManager(gridLayoutManager);

    }

    /**
     * Holder typed for ThemeItemContract items; it only passes the binding's root view on to the
     * base holder.
     */
    protected static final class BindingViewHolder extends RecyclerMessageAdapter.AdapterViewHolder<ThemeItemContract>
    {
        public BindingViewHolder(final ViewDataBinding binding)
        {
            super(binding.getRoot());
        }
    }
}
