/*
 * Wraps the country-code search field of phone verification and passes its events to one
 * InputListener. init inflates the inner layout and binds the clear button and the field. It then
 * registers this view as the field's back handler, focus listener and text watcher. Text edits
 * reach the listener as onText with the full new text, focus changes as onFocusChanged, and reset
 * as onReset; each is dropped while no listener is set. Only callers change the clear button's
 * visibility.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kik.core.interfaces.Resettable;
import lynx.stock.R;
import lynx.stock.widget.RobotoEditTextBackHandleable;

public class PhoneVerificationCountryCodeSearchViewImpl extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener, InputController, Resettable
{

    /**
     * Optional; each setListener call replaces it, and while it is null, events go unreported.
     */
    private InputController.InputListener listener;
    @BindView(R.id.pv_country_code_search_clear) View _clearSearchButton;
    @BindView(R.id.pv_country_code_search_field) RobotoEditTextBackHandleable _searchField;

    public PhoneVerificationCountryCodeSearchViewImpl(Context context) {
        super(context);
        init(context);
    }

    public PhoneVerificationCountryCodeSearchViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhoneVerificationCountryCodeSearchViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PhoneVerificationCountryCodeSearchViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.pv_country_code_search_bar_inner, this);
        // Must come before the field is used below, because both bound fields stay null until
        // binding.
        ButterKnife.bind(this);
        _searchField.setBackHandler(this);
        _searchField.setOnFocusChangeListener(this);
        _searchField.addTextChangedListener(this);
    }

    @Override
    public final void hideClearButton(){
        _clearSearchButton.setVisibility(View.GONE);
    }

    @Override
    public final void showClearButton(){
        _clearSearchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void clearSearchFocus(){
        _searchField.clearFocus();
    }

    @Override
    public final void setListener(InputController.InputListener inputListener){
        listener = inputListener;
    }

    @OnClick(R.id.pv_country_code_search_clear)
    public void onClearSearchClicked() {
        // Emptying the field goes through the text watcher, so the listener receives onText with
        // an empty string.
        _searchField.setText("");
    }

    @Override
    public final void reset(){
        // The reset is reported only to a listener that is already set; reset() changes no view
        // state.
        if(listener != null){
            listener.onReset();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(listener != null){
            listener.onFocusChanged(hasFocus);
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
    /**
     * Only the text after an edit is passed on; the other two watcher callbacks do nothing.
     */
    @Override public void afterTextChanged(Editable s) {
        if(listener != null){
            listener.onText(s.toString());
        }
    }
}
