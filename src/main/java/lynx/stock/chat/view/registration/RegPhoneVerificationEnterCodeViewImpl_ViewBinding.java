/*
 * Wires RegPhoneVerificationEnterCodeViewImpl to its layout. The constructor finds each required
 * child in the given root view, stores it into the target's package-visible fields, and attaches
 * debounced click listeners that call the target's handlers. It keeps the target and both clicked
 * views so that unbind can undo all of this exactly once. The constructor must run before any
 * target method that touches those fields.
 */
package lynx.stock.chat.view.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.widget.RobotoEditText;

public class RegPhoneVerificationEnterCodeViewImpl_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind treats null here as proof that it already
     * ran.
     */
    private RegPhoneVerificationEnterCodeViewImpl target;
    /**
     * These two views are kept only so unbind can remove the click listeners set on them.
     */
    private View resendCodeView;
    private View verifyButtonView;

    public RegPhoneVerificationEnterCodeViewImpl_ViewBinding(RegPhoneVerificationEnterCodeViewImpl regPhoneVerificationEnterCodeViewImpl, View view) {
        this.target = regPhoneVerificationEnterCodeViewImpl;
        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent or the view has a different type.
        regPhoneVerificationEnterCodeViewImpl._enteredPhoneNumber = Utils.findRequiredViewAsType(view, R.id.reg_pv_enter_code_entered_number, "field '_enteredPhoneNumber'", TextView.class);
        regPhoneVerificationEnterCodeViewImpl._verificationCodeField = Utils.findRequiredViewAsType(view, R.id.reg_pv_enter_code_verification_field, "field '_verificationCodeField'", RobotoEditText.class);
        regPhoneVerificationEnterCodeViewImpl._verificationCodeError = Utils.findRequiredViewAsType(view, R.id.reg_pv_enter_code_verification_field_error, "field '_verificationCodeError'", TextView.class);

        // One lookup serves both the field and the click handler, so the same view object goes
        // into _resendCodeField and also gets the listener.
        View dynamicView = Utils.findRequiredView(view, R.id.reg_pv_enter_code_resend_code, "field '_resendCodeField' and method 'onResendCodeClick'");
        regPhoneVerificationEnterCodeViewImpl._resendCodeField = Utils.castView(dynamicView, R.id.reg_pv_enter_code_resend_code, "field '_resendCodeField'", TextView.class);
        this.resendCodeView = dynamicView;
        // DebouncingOnClickListener ignores a click that comes before clicks are re-enabled after
        // the previous one, so a fast double tap calls onResendCodeClick once.
        dynamicView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                regPhoneVerificationEnterCodeViewImpl.onResendCodeClick();
            }
        });
        // The verify button is looked up only for its click; the target keeps no field for it.
        dynamicView = Utils.findRequiredView(view, R.id.reg_pv_enter_code_verify_button, "method 'onVerifyButtonClicked'");
        this.verifyButtonView = dynamicView;
        dynamicView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                regPhoneVerificationEnterCodeViewImpl.onVerifyButtonClicked();
            }
        });
    }

    public void unbind() {
        RegPhoneVerificationEnterCodeViewImpl regPhoneVerificationEnterCodeViewImpl = this.target;
        if (regPhoneVerificationEnterCodeViewImpl == null) {
            // A second unbind fails here instead of working on views that were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After these assignments, any target method that touches a bound field will throw
        // NullPointerException.
        regPhoneVerificationEnterCodeViewImpl._enteredPhoneNumber = null;
        regPhoneVerificationEnterCodeViewImpl._verificationCodeField = null;
        regPhoneVerificationEnterCodeViewImpl._verificationCodeError = null;
        regPhoneVerificationEnterCodeViewImpl._resendCodeField = null;
        // Removing the listeners stops the views from calling into the target after unbind.
        this.resendCodeView.setOnClickListener(null);
        this.resendCodeView = null;
        this.verifyButtonView.setOnClickListener(null);
        this.verifyButtonView = null;
    }
}
