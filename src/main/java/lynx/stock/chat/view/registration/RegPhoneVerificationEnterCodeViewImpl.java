/*
 * Custom RelativeLayout that inflates the code-entry layout into itself, binds its children and
 * then relays user actions outward. Edits to the code field, resend taps and verify taps all go to
 * the single listener stored by setListener. Inbound calls set the shown phone number, the code,
 * the resend text and color, and show or clear an error icon through EditTextIconHelper. These
 * inbound calls rely on fields that initView fills only outside edit mode.
 */
package lynx.stock.chat.view.registration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.util.TextWatcherAdapter;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.view.VerificationCodeInput;
import lynx.stock.util.KeyboardManipulator;
import lynx.stock.widget.EditTextIconHelper;
import lynx.stock.widget.RobotoEditText;

/**
 * Code-entry step of phone verification, exposed as a VerificationCodeInput; each callback reaches the
 * listener only while one is set.
 */
public class RegPhoneVerificationEnterCodeViewImpl extends RelativeLayout implements VerificationCodeInput {

    /**
     * Pairs the code field with its error TextView; created in initView and used by showErrorRes
     * and clearError.
     */
    private EditTextIconHelper errorHelper;
    /**
     * Icon shown beside the error text by showErrorRes; loaded once in initView from the
     * delete_color drawable.
     */
    private Drawable deleteIcon;

    /**
     * Receiver of every outward event; null until setListener, and each later call replaces it, so
     * only the latest listener hears events.
     */
    private VerificationCodeInput.CodeInputListener listener;

    /**
     * The bound fields are package-visible because the binding class assigns them directly; they
     * stay null in edit mode and after unbind.
     */
    @BindView(R.id.reg_pv_enter_code_entered_number)
    TextView _enteredPhoneNumber;

    @BindView(R.id.reg_pv_enter_code_verification_field)
    RobotoEditText _verificationCodeField;

    @BindView(R.id.reg_pv_enter_code_verification_field_error)
    TextView _verificationCodeError;

    /**
     * This view is also the click target for onResendCodeClick, and setResendText and
     * setResendTextColor change its text and color.
     */
    @BindView(R.id.reg_pv_enter_code_resend_code)
    TextView _resendCodeField;

    /**
     * Sends the whole field text to onCodeChanged after every edit, including when the field becomes
     * empty.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            if (RegPhoneVerificationEnterCodeViewImpl.this.listener != null) {
                RegPhoneVerificationEnterCodeViewImpl.this.listener.onCodeChanged(s.toString());
            }
        }
    };

    /**
     * Each of the four constructors calls super and then initView, so the view is set up the same
     * way whether built in code or inflated from XML.
     */
    public RegPhoneVerificationEnterCodeViewImpl(Context context) {
        super(context);
        this.initView(context);
    }

    public RegPhoneVerificationEnterCodeViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public RegPhoneVerificationEnterCodeViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public RegPhoneVerificationEnterCodeViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children to this layout, so ButterKnife
        // can find them by id in the next step.
        inflate(context, R.layout.registration_pv_enter_code_inner, this);
        // In the layout editor's edit mode only the inflated layout is drawn; binding, the
        // watcher, errorHelper and the icon are skipped and stay null.
        if (!this.isInEditMode()) {
            ButterKnife.bind(this);
            // The watcher is added after binding because the field is null before
            // ButterKnife.bind; it exists before any listener is set, which is why
            // afterTextChanged checks for null.
            this._verificationCodeField.addTextChangedListener(this.textWatcher);
            errorHelper = new EditTextIconHelper(_verificationCodeField, _verificationCodeError);
            deleteIcon = KikApplication.getDrawableResource(R.drawable.delete_color);
        }
    }

    @Override
    public void setListener(VerificationCodeInput.CodeInputListener codeInputListener) {
        // Passing null detaches the listener; the watcher and every click handler then do nothing.
        listener = codeInputListener;
    }

    public void setPhoneNumber(String phoneNumber) {
        this._enteredPhoneNumber.setText(phoneNumber);
    }

    /**
     * setText fires the watcher, so a listener set at that moment also receives onCodeChanged with
     * this code.
     */
    public void setCode(String code) {
        this._verificationCodeField.setText(code);
    }

    /**
     * Reached through the binding's debounced click listener on the resend view rather than by any
     * call in this class.
     */
    @OnClick({ R.id.reg_pv_enter_code_resend_code })
    public void onResendCodeClick() {
        if (this.listener != null) {
            this.listener.onResendClicked();
        }
    }

    /**
     * The verify button has no field here; only this click handler is bound to it.
     */
    @OnClick({ R.id.reg_pv_enter_code_verify_button })
    public void onVerifyButtonClicked() {
        if (this.listener != null) {
            this.listener.onVerifyClicked();
        }
    }

    @Override
    public void showErrorRes(int messageRes) {
        // messageRes is a string resource id resolved through KikApplication; the icon is always
        // deleteIcon.
        this.errorHelper.setIconWithText(this.deleteIcon, KikApplication.getStringResource(messageRes));
    }

    @Override
    public void clearError() {
        // Uses errorHelper, so like showErrorRes it needs initView to have run outside edit mode.
        this.errorHelper.clearIcon();
    }

    @Override
    public void setResendText(String text) {
        this._resendCodeField.setText(text);
    }

    @Override
    public void setResendTextColor(int colorRes) {
        // colorRes is a color resource id, not a color value; it is resolved through
        // KikApplication before being applied.
        this._resendCodeField.setTextColor(KikApplication.getColorResource(colorRes));
    }

    @Override
    public void attachKeyboard(KeyboardManipulator keyboardManipulator) {
        // The value 1 is passed unchanged for the code field; the number-entry view passes the
        // same value for its own field.
        keyboardManipulator.setKeyboardMode(this._verificationCodeField, 1);
    }
}
