/*
 * Shows the options of a single-choice dialog as a vertical list and is its own row factory. Every
 * item gets the same radio-option layout, whose id is also the only view type, and each row is
 * inflated through data binding.
 */
package lynx.stock.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list of a single-choice dialog: one radio row per option, laid out top to bottom.
 */
public class RadioButtonDialogRecycler extends RecyclerView implements ViewModelRecyclerAdapter.ViewHolderFactory<Object, ViewModelRecyclerAdapter.BindingViewHolder<Object>> {

    public RadioButtonDialogRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        // Runs for every construction, right after the super constructor.
        setLayoutManager(new android.support.v7.widget.LinearLayoutManager(getContext()));
    }

    @Override
    public int getItemType(Object viewModel) {
        // A constant id means every row shares one view type, so any row can be recycled for any
        // option.
        return lynx.stock.R.layout.dialog_radio_option;
    }

    @Override
    public ViewModelRecyclerAdapter.BindingViewHolder<Object> createViewHolder(android.view.LayoutInflater inflater, android.view.ViewGroup parent, int itemType) {
        android.databinding.ViewDataBinding binding = android.databinding.DataBindingUtil.inflate(inflater, itemType, parent, false);
        return new ViewModelRecyclerAdapter.BindingViewHolder<Object>(binding.getRoot()) {
        };
    }
}
