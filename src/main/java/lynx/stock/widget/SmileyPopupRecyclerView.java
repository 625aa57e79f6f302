package lynx.stock.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.chat.vm.widget.ISmileyPopupItemViewModel;

public class SmileyPopupRecyclerView extends MaximumDimensionRecyclerView implements ViewModelRecyclerAdapter.ViewHolderFactory
{
	@Override
	public final int getItemType(final Object viewModel)
	{
		// Items whose id equals the SMILEY popup id use the smiley cell layout; every other id uses
		// the shop item layout.
		return ((ISmileyPopupItemViewModel)viewModel).getId() == ISmileyPopupItemViewModel.PopupItemID.SMILEY.getId()
				? R.layout.smiley_widget_item_layout
				: R.layout.smiley_shop_item_layout;
	}

	@Override
	public final Object createViewHolder(final LayoutInflater inflater, final ViewGroup parent, final int viewType)
	{
		final ViewDataBinding binding = DataBindingUtil.inflate(inflater,viewType,parent,false);
		// The view type is the layout id returned by getItemType, so the same split picks the
		// holder. Smiley cells reuse SmileyRecyclerView.SmileyHolder.
		return viewType == R.layout.smiley_widget_item_layout
				? new SmileyRecyclerView.SmileyHolder(binding)
				: new PopupItemHolder(binding);
	}

	private final class PopupItemHolder extends ViewModelRecyclerAdapter.BindingViewHolder<ISmileyPopupItemViewModel>
	{
		public PopupItemHolder(final ViewDataBinding binding)
		{
			super(binding.getRoot());
		}
	}
	
	public SmileyPopupRecyclerView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}
}
