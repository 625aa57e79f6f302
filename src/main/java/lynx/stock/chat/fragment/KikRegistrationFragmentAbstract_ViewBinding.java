/*
 * Binds the registration fragment's view fields to views found by id in a source view, and clears
 * them again. The constructor looks up each field with a required or optional lookup and casts it
 * to the field's type. unbind nulls every field and can run only once.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import lynx.stock.R;
import lynx.stock.chat.view.AutoCompleteValidateableInputView;
import lynx.stock.chat.view.SetProfilePhotoView;
import lynx.stock.chat.view.ValidateableInputView;

public class KikRegistrationFragmentAbstract_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second call can be detected.
   */
  private KikRegistrationFragmentAbstract target;

  public KikRegistrationFragmentAbstract_ViewBinding(KikRegistrationFragmentAbstract target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, so the layout must
    // contain each of these.
    target._firstnameField = Utils.findRequiredViewAsType(source, R.id.register_first_name, "field '_firstnameField'", ValidateableInputView.class);
    target._lastnameField = Utils.findRequiredViewAsType(source, R.id.register_last_name, "field '_lastnameField'", ValidateableInputView.class);
    target._usernameField = Utils.findRequiredViewAsType(source, R.id.register_username, "field '_usernameField'", ValidateableInputView.class);
    target._birthdayField = Utils.findRequiredViewAsType(source, R.id.register_birthday, "field '_birthdayField'", ValidateableInputView.class);
    target._passwordField = Utils.findRequiredViewAsType(source, R.id.register_password, "field '_passwordField'", ValidateableInputView.class);
    target._setProfilePhotoView = Utils.findRequiredViewAsType(source, R.id.set_profile_photo_view, "field '_setProfilePhotoView'", SetProfilePhotoView.class);
    target._registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field '_registerButton'", Button.class);
    // This is an optional lookup: a layout without register_phone leaves _phoneField null, so code
    // using the field must check it.
    target._phoneField = Utils.findOptionalViewAsType(source, R.id.register_phone, "field '_phoneField'", ValidateableInputView.class);
    target._emailField = Utils.findRequiredViewAsType(source, R.id.register_email, "field '_emailField'", AutoCompleteValidateableInputView.class);
    target._scrollView = Utils.findRequiredViewAsType(source, R.id.register_fields_scroll, "field '_scrollView'", ObservableScrollView.class);
    // This lookup is also optional, so _appBarShadow may be null.
    target._appBarShadow = Utils.findOptionalViewAsType(source, R.id.shadow, "field '_appBarShadow'", ViewGroup.class);
    // Looked up without a type cast, so any view class fits here.
    target._backButton = Utils.findRequiredView(source, R.id.back_button, "field '_backButton'");
  }

  @Override
  public void unbind() {
    KikRegistrationFragmentAbstract target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, including the optional ones.
    target._firstnameField = null;
    target._lastnameField = null;
    target._usernameField = null;
    target._birthdayField = null;
    target._passwordField = null;
    target._setProfilePhotoView = null;
    target._registerButton = null;
    target._phoneField = null;
    target._emailField = null;
    target._scrollView = null;
    target._appBarShadow = null;
    target._backButton = null;
  }
}
