/*
 * Plugs the registration fragment's username check into ValidateableInputView as a TextValidator.
 * validate passes the raw CharSequence, unchanged, to the static validateUsername with the
 * captured fragment and returns its Observable of Boolean, so the verdict arrives when that
 * Observable emits.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.Observable;

final class UsernameValidator implements ValidateableInputView.TextValidator {
    private final KikRegistrationFragmentAbstract fragment;

    private UsernameValidator(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static ValidateableInputView.TextValidator create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new UsernameValidator(kikRegistrationFragmentAbstract);
    }

    @Override // lynx.stock.chat.view.ValidateableInputView.TextValidator
    public Observable<Boolean> validate(CharSequence charSequence) {
        return KikRegistrationFragmentAbstract.validateUsername(this.fragment, charSequence);
    }
}
