/*
 * Plugs the registration fragment's phone check into ValidateableInputView as a TextValidator.
 * validate hands the CharSequence, unchanged, to the static validatePhone with the captured
 * fragment and returns its Observable of Boolean, so the result arrives when that Observable
 * emits.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.Observable;

final class PhoneValidator implements ValidateableInputView.TextValidator {
    private final KikRegistrationFragmentAbstract fragment;

    private PhoneValidator(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static ValidateableInputView.TextValidator create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new PhoneValidator(kikRegistrationFragmentAbstract);
    }

    @Override // lynx.stock.chat.view.ValidateableInputView.TextValidator
    public Observable<Boolean> validate(CharSequence charSequence) {
        return KikRegistrationFragmentAbstract.validatePhone(this.fragment, charSequence);
    }
}
