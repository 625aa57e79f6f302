/*
 * Validator for a validateable input that returns the login fragment's validation Observable; the
 * text handed in is not forwarded, so the result cannot depend on it directly.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.Observable;

final class LoginValidationListener implements ValidateableInputView.TextValidator {
    private final KikLoginFragmentAbstract fragment;

    private LoginValidationListener(KikLoginFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static ValidateableInputView.TextValidator create(KikLoginFragmentAbstract fragment) {
        return new LoginValidationListener(fragment);
    }

    @Override
    public final Observable<Boolean> validate(CharSequence sequence) {
        return fragment.validateInput();
    }
}
