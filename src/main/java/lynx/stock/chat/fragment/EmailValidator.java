/*
 * Plugs the registration fragment's email check into ValidateableInputView as a TextValidator.
 * validate hands the raw CharSequence, unchanged, to the static validateEmail with the captured
 * fragment and returns its Observable of Boolean, so the verdict comes when that Observable emits.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.Observable;

final class EmailValidator implements ValidateableInputView.TextValidator {
    private final KikRegistrationFragmentAbstract fragment;

    private EmailValidator(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static ValidateableInputView.TextValidator create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new EmailValidator(kikRegistrationFragmentAbstract);
    }

    @Override // lynx.stock.chat.view.ValidateableInputView.TextValidator
    public Observable<Boolean> validate(CharSequence charSequence) {
        return KikRegistrationFragmentAbstract.validateEmail(this.fragment, charSequence);
    }
}
