/*
 * Custom RelativeLayout that inflates the number-entry layout into itself and binds its phone
 * field, error text and country label. Edits to the phone field and taps on the country label,
 * verify button and why-needed link become calls on the single listener stored by setListener.
 * Inbound calls fill in the number and the country label, and switch the field's icon between an
 * error icon with a message, a done icon, or none. These inbound calls rely on fields that
 * initView fills only outside edit mode.
 */
package lynx.stock.chat.view.registration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.util.TextWatcherAdapter;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.view.PhoneNumberInput;
import lynx.stock.util.KeyboardManipulator;
import lynx.stock.widget.EditTextIconHelper;

/**
 * Number-entry step of phone verification, exposed as a PhoneNumberInput; listener callbacks are
 * skipped while no listener is set.
 */
public class RegPhoneVerificationEnterNumberViewImpl extends RelativeLayout implements PhoneNumberInput {

    /**
     * All three icon methods, showErrorRes, clearError and showDone, act through this one helper
     * on the phone field and its error TextView.
     */
    private EditTextIconHelper errorHelper;
    /**
     * Both icons are loaded once in initView: errorIcon goes with a message in showErrorRes, and
     * showDone shows doneIcon alone.
     */
    private Drawable errorIcon;
    private Drawable doneIcon;

    /**
     * Only the latest listener is kept; null until setListener.
     */
    private PhoneNumberInput.NumberInputListener listener;

    /**
     * The bound fields are package-visible because the binding class assigns them directly; they
     * stay null in edit mode and after unbind.
     */
    @BindView(R.id.reg_pv_enter_phone_edit_text)
    EditText _phoneEditText;

    @BindView(R.id.reg_pv_enter_phone_edit_text_error)
    TextView _phoneEditTextError;

    /**
     * Shows the country label from setCountry and is also the click target for onAreaCodeClick.
     */
    @BindView(R.id.reg_pv_enter_phone_area_code)
    TextView _areaCode;
    /**
     * Sends the whole field text to onNumberChanged after every edit, including an empty field.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            if (RegPhoneVerificationEnterNumberViewImpl.this.listener != null) {
                RegPhoneVerificationEnterNumberViewImpl.this.listener.onNumberChanged(s.toString());
            }
        }
    };

    /**
     * Each of the four constructors calls super and then initView, so building in code or
     * inflating from XML gives the same setup.
     */
    public RegPhoneVerificationEnterNumberViewImpl(Context context) {
        super(context);
        this.initView(context);
    }

    public RegPhoneVerificationEnterNumberViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public RegPhoneVerificationEnterNumberViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public RegPhoneVerificationEnterNumberViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children here, so ButterKnife can find
        // them by id next.
        inflate(context, R.layout.registration_pv_enter_number_inner, this);
        // In edit mode only the layout is drawn; binding, the watcher, errorHelper and both icons
        // stay null.
        if (!this.isInEditMode()) {
            ButterKnife.bind(this);
            // Added after binding, because the field is null before ButterKnife.bind, and before
            // any listener exists, hence the null check in the watcher.
            this._phoneEditText.addTextChangedListener(this.textWatcher);
            errorHelper = new EditTextIconHelper(_phoneEditText, _phoneEditTextError);
            errorIcon = KikApplication.getDrawableResource(R.drawable.delete_color);
            doneIcon = KikApplication.getDrawableResource(R.drawable.done_color);
        }
    }

    @Override
    public void setListener(PhoneNumberInput.NumberInputListener numberInputListener) {
        // Passing null detaches the listener, and every outward callback is then skipped.
        listener = numberInputListener;
    }

    /**
     * number must not be null, because its length is read. setText also fires the watcher, so the
     * listener sees the new number. The cursor is then placed at the end.
     */
    public void setNumber(String number) {
        this._phoneEditText.setText(number);
        this._phoneEditText.setSelection(number.length());
    }

    @Override
    public void setCountry(String callingCode, String countryName) {
        // Shows countryName first, then callingCode in brackets: name "AB" and code "12" give "AB (12)".
        this._areaCode.setText(String.format("%1$s (%2$s)", countryName, callingCode));
    }

    /**
     * Reached through the binding's debounced click listener on the country label.
     */
    @OnClick({ R.id.reg_pv_enter_phone_area_code })
    public void onAreaCodeClick() {
        if (this.listener != null) {
            this.listener.onAreaCodeClicked();
        }
    }

    /**
     * Shows errorIcon with the string for messageRes. errorHelper exists only after a non-edit-mode
     * initView.
     */
    @Override
    public void showErrorRes(int messageRes) {
        this.errorHelper.setIconWithText(errorIcon, KikApplication.getStringResource(messageRes));
    }

    @Override
    public void clearError() {
        // Uses errorHelper, so it also needs a non-edit-mode initView.
        this.errorHelper.clearIcon();
    }

    @Override
    public void showDone() {
        // Shows doneIcon with no message text, through the same helper as the error icon.
        this.errorHelper.setIcon(doneIcon);
    }

    @Override
    public void attachKeyboard(KeyboardManipulator keyboardManipulator) {
        // The value 1 is passed unchanged for the phone field, the same value the code-entry view
        // uses for its field.
        keyboardManipulator.setKeyboardMode(this._phoneEditText, 1);
    }

    /**
     * The verify button has no field here; only this handler is bound to it.
     */
    @OnClick({ R.id.reg_pv_enter_phone_verify_button })
    public void onVerifyClick() {
        if (this.listener != null) {
            this.listener.onVerifyClicked();
        }
    }

    /**
     * The why-needed view is likewise bound only for this click.
     */
    @OnClick({ R.id.reg_pv_enter_phone_why_needed })
    public void onWhyNeededClick() {
        if (this.listener != null) {
            this.listener.onWhyNeededClicked();
        }
    }
}
