/*
 * Connects a RegistrationPhoneVerificationFragment to its inflated layout. The constructor finds
 * the phone number input and the skip button in source, failing if either is absent or of the
 * wrong type, and routes skip clicks to onSkipPhoneVerificationClick. unbind undoes this exactly
 * once, and a second call throws.
 */
package lynx.stock.chat.fragment.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;
import lynx.stock.chat.view.PhoneNumberInput;

public class RegistrationPhoneVerificationFragment_ViewBinding implements Unbinder {
  private RegistrationPhoneVerificationFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View skipButtonView;

  public RegistrationPhoneVerificationFragment_ViewBinding(
      final RegistrationPhoneVerificationFragment target, View source) {
    this.target = target;

    View view;
    target._enterNumberView = Utils.findRequiredViewAsType(source, R.id.reg_pv_enter_phone_number_view, "field '_enterNumberView'", PhoneNumberInput.class);
    view = Utils.findRequiredView(source, R.id.reg_pv_enter_phone_skip_button, "method 'onSkipPhoneVerificationClick'");
    skipButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // call the skip handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipPhoneVerificationClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationPhoneVerificationFragment target = this.target;
    // target also serves as the bound flag: nulling it below makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._enterNumberView = null;

    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
