/*
 * Binds the enter-code fragment's views. The constructor looks up the code input and the skip
 * button in the inflated view and routes skip clicks to onSkipPhoneVerificationClick. unbind
 * undoes both and can succeed only once.
 */
package lynx.stock.chat.fragment.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.chat.view.VerificationCodeInput;

public class RegistrationPhoneVerificationEnterCodeFragment_ViewBinding implements Unbinder {
    private RegistrationPhoneVerificationEnterCodeFragment target;
    private View skipButton;

    public RegistrationPhoneVerificationEnterCodeFragment_ViewBinding(final RegistrationPhoneVerificationEnterCodeFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a VerificationCodeInput.
        target._enterCodeView = Utils.findRequiredViewAsType(source, R.id.reg_pv_enter_code_view, "field '_enterCodeView'", VerificationCodeInput.class);

        this.skipButton = Utils.findRequiredView(source, R.id.reg_pv_enter_code_skip_button,
                "method 'onSkipPhoneVerificationClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens the skip dialog once.
        this.skipButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSkipPhoneVerificationClick();
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationPhoneVerificationEnterCodeFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target._enterCodeView = null;
        this.skipButton.setOnClickListener(null);
        this.skipButton = null;
    }
}
