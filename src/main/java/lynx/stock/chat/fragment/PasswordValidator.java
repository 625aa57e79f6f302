/*
 * Plugs the registration fragment's password check into ValidateableInputView as a TextValidator.
 * validate passes the raw CharSequence, unchanged, to the static validatePassword with the
 * captured fragment and returns its Observable of Boolean, so the verdict arrives when that
 * Observable emits.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.Observable;

final class PasswordValidator implements ValidateableInputView.TextValidator {
    private final KikRegistrationFragmentAbstract fragment;

    private PasswordValidator(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static ValidateableInputView.TextValidator create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new PasswordValidator(kikRegistrationFragmentAbstract);
    }

    @Override // lynx.stock.chat.view.ValidateableInputView.TextValidator
    public Observable<Boolean> validate(CharSequence charSequence) {
        return KikRegistrationFragmentAbstract.validatePassword(this.fragment, charSequence);
    }
}
