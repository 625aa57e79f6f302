/*
 * Grid recycler view that is also its own view-holder factory. Every item uses the smiley cell
 * layout, inflated through data binding into a SmileyHolder. The constructor sets the inherited
 * columnWidth from a dimension resource.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.chat.vm.widget.SmileyPopupViewModel;

public class SmileyRecyclerView extends AutoResizeRecyclerGridView implements ViewModelRecyclerAdapter.ViewHolderFactory
{
	@Override
	public final int getItemType(final Object viewModel)
	{
		// All items share one view type, so every view model maps to this layout.
		return R.layout.smiley_widget_item_layout;
	}
	
	@Override
	public final Object createViewHolder(final LayoutInflater inflater, final ViewGroup parent, final int viewType)
	{
		return new SmileyHolder(DataBindingUtil.inflate(inflater, viewType, parent, false));
	}

	/**
	 * Public and static, and SmileyPopupRecyclerView also builds these for its smiley cells. Only
	 * the binding's root view is passed to the holder; the binding itself is not kept.
	 */
	public static final class SmileyHolder extends ViewModelRecyclerAdapter.BindingViewHolder<SmileyPopupViewModel>
	{
		SmileyHolder(final ViewDataBinding binding)
		{
			super(binding.getRoot());
		}
	}

	public SmileyRecyclerView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		columnWidth = getResources().getDimensionPixelSize(R.dimen.smiley_tray_cell_width);
	}
}
