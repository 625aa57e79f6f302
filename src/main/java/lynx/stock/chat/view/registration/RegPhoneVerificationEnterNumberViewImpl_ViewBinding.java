/*
 * Wires RegPhoneVerificationEnterNumberViewImpl to its layout. The constructor finds the phone
 * field, its error text and the country label in the given root view, stores them into the
 * target's package-visible fields, and attaches debounced click listeners on three views that call
 * the matching handlers. It keeps the target and those three views so that unbind can clear the
 * fields and listeners exactly once. The constructor must run before any target method that
 * touches the bound fields.
 */
package lynx.stock.chat.view.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;

public class RegPhoneVerificationEnterNumberViewImpl_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which treats null here as proof it already ran.
     */
    private RegPhoneVerificationEnterNumberViewImpl target;
    /**
     * These three views are kept only so unbind can remove the click listeners set on them.
     */
    private View areaCodeView;
    private View verifyButtonView;
    private View whyNeededView;

    public RegPhoneVerificationEnterNumberViewImpl_ViewBinding(RegPhoneVerificationEnterNumberViewImpl regPhoneVerificationEnterNumberViewImpl, View view) {
        this.target = regPhoneVerificationEnterNumberViewImpl;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // absent or the view has a different type.
        regPhoneVerificationEnterNumberViewImpl._phoneEditText = Utils.findRequiredViewAsType(view, R.id.reg_pv_enter_phone_edit_text, "field '_phoneEditText'", EditText.class);
        regPhoneVerificationEnterNumberViewImpl._phoneEditTextError = Utils.findRequiredViewAsType(view, R.id.reg_pv_enter_phone_edit_text_error, "field '_phoneEditTextError'", TextView.class);

        // One lookup feeds both _areaCode and the area-code click listener, so both refer to the
        // same view object.
        View dynamicView = Utils.findRequiredView(view, R.id.reg_pv_enter_phone_area_code, "field '_areaCode' and method 'onAreaCodeClick'");
        regPhoneVerificationEnterNumberViewImpl._areaCode = Utils.castView(dynamicView, R.id.reg_pv_enter_phone_area_code, "field '_areaCode'", TextView.class);
        this.areaCodeView = dynamicView;
        // A click arriving before the previous one has re-enabled clicks is dropped, so a fast
        // double tap calls onAreaCodeClick once.
        dynamicView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                regPhoneVerificationEnterNumberViewImpl.onAreaCodeClick();
            }
        });
        // The verify button and the why-needed view are looked up only for their clicks; the
        // target keeps no fields for them.
        dynamicView = Utils.findRequiredView(view, R.id.reg_pv_enter_phone_verify_button, "method 'onVerifyClick'");
        this.verifyButtonView = dynamicView;
        dynamicView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                regPhoneVerificationEnterNumberViewImpl.onVerifyClick();
            }
        });
        dynamicView = Utils.findRequiredView(view, R.id.reg_pv_enter_phone_why_needed, "method 'onWhyNeededClick'");
        this.whyNeededView = dynamicView;
        dynamicView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                regPhoneVerificationEnterNumberViewImpl.onWhyNeededClick();
            }
        });
    }

    public void unbind() {
        RegPhoneVerificationEnterNumberViewImpl regPhoneVerificationEnterNumberViewImpl = this.target;
        if (regPhoneVerificationEnterNumberViewImpl == null) {
            // A second unbind fails here instead of working on views that were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After these assignments, any target method that touches a bound field will throw
        // NullPointerException.
        regPhoneVerificationEnterNumberViewImpl._phoneEditText = null;
        regPhoneVerificationEnterNumberViewImpl._phoneEditTextError = null;
        regPhoneVerificationEnterNumberViewImpl._areaCode = null;
        // Removing each listener stops the views from calling into the target after unbind.
        this.areaCodeView.setOnClickListener(null);
        this.areaCodeView = null;
        this.verifyButtonView.setOnClickListener(null);
        this.verifyButtonView = null;
        this.whyNeededView.setOnClickListener(null);
        this.whyNeededView = null;
    }
}
