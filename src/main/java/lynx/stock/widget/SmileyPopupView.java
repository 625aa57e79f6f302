/*
 * Plain view used as a data-binding hook. bindModel stores a view model. When the bound visibility
 * observable emits true, the model's tray listener is asked to show the alternate tray, anchored
 * at this view, for the model's smiley. bindModel must run before a true value arrives, because
 * the lambda reads the field at that moment, and the lambda never changes the view's own
 * visibility.
 */
package lynx.stock.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.util.ObservableUtils;
import lynx.stock.chat.vm.widget.SmileyPopupViewModel;
import rx.Observable;

public class SmileyPopupView extends View
{
	@BindingAdapter("android:visibility")
	public static void bindVisibility(final SmileyPopupView view, final Observable<Boolean> visibilityObs)
	{
		// False, including the default, is ignored by the lambda, so only a true emission has an
		// effect.
		ObservableUtils.bindAttributeWithDefault(android.R.attr.visibility, visible ->
		{
			if (visible)
			{
				view.viewModel.getTrayListener().showAlternateTray(view, view.viewModel.getSmiley());
			}
		}, view, visibilityObs, Boolean.valueOf(false));
	}

	@BindingAdapter("model")
	public static void bindModel(final SmileyPopupView view, final SmileyPopupViewModel viewModel)
	{
		view.viewModel = viewModel;
	}
	
	/**
	 * Package-visible and set only through bindModel.
	 */
	SmileyPopupViewModel viewModel;
	
	public SmileyPopupView(Context context)
	{
		super(context);
	}

	public SmileyPopupView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SmileyPopupView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public SmileyPopupView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
