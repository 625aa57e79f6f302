/*
 * Adds autocomplete to ValidateableInputView by treating the inflated input as a
 * KikAutoCompleteTextView. Each constructor sets it to suggest after one typed character and
 * installs a click listener built from this view. The public methods forward to that view, so each
 * one needs the layout to supply it.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.Filterable;
import android.widget.ListAdapter;

import kik.core.interfaces.Resettable;

import lynx.stock.R;
import lynx.stock.widget.KikAutoCompleteTextView;

public class AutoCompleteValidateableInputView extends ValidateableInputView {

	public AutoCompleteValidateableInputView(Context context) {
		super(context);
		setUpAutoComplete();
	}


	public AutoCompleteValidateableInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpAutoComplete();
	}


	public AutoCompleteValidateableInputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setUpAutoComplete();
	}


	public AutoCompleteValidateableInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setUpAutoComplete();
	}


	private void setUpAutoComplete() {
		((KikAutoCompleteTextView) _inputView).setThreshold(1);
		((KikAutoCompleteTextView) _inputView).setOnClickListener(SuggestionsClickListener.create(this));
	}

	static void showSuggestionsIfAny(AutoCompleteValidateableInputView view) {
		// show suggestions on click once an adapter has content
		if (!view.getSuggestionAdapter().isEmpty()) {
			view.showSuggestions();
		}
	}


	/**
	 * The layout must contain the KikAutoCompleteTextView that every cast here expects.
	 */
	@Override
	protected final int getLayoutResource() {
		return R.layout.autocomplete_validateable_input_inner_view;
	}


	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// If the dropdown is open when rotating to landscape, it is dismissed and shown again so
		// it is laid out for the new size.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && _inputView != null) {
			KikAutoCompleteTextView autoCompleteView = (KikAutoCompleteTextView) _inputView;
			if(autoCompleteView.isPopupShowing()) {
				autoCompleteView.dismissDropDown();
				autoCompleteView.showDropDown();
			}
		}
	}


	public final void selectAllOnFocus() {
		((KikAutoCompleteTextView) _inputView).setSelectAllOnFocus(true);
	}


	/**
	 * The bound requires an adapter that is both a ListAdapter and Filterable, as
	 * AutoCompleteTextView's setAdapter does.
	 */
	public final <T extends ListAdapter & Filterable> void setSuggestionAdapter(T adapter) {
		((KikAutoCompleteTextView) _inputView).setAdapter(adapter);
	}


	/**
	 * Returns the input's adapter; the click handler set in setUpAutoComplete calls isEmpty on it.
	 */
	public final ListAdapter getSuggestionAdapter() {
		return ((KikAutoCompleteTextView) _inputView).getAdapter();
	}


	public final void showSuggestions() {
		((KikAutoCompleteTextView) _inputView).showDropDown();
	}


	public final void setDropDownHeight(int height) {
		((KikAutoCompleteTextView) _inputView).setDropDownHeight(height);
	}


	public final void setBackHandler(Resettable listener) {
		((KikAutoCompleteTextView) _inputView).setBackHandler(listener);
	}


}
