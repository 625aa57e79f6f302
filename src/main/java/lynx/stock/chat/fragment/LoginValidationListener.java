package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.d_2;

final class LoginValidationListener implements ValidateableInputView.TextValidator {
    private final KikLoginFragmentAbstract fragment;

    private LoginValidationListener(KikLoginFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static ValidateableInputView.TextValidator create(KikLoginFragmentAbstract fragment) {
        return new LoginValidationListener(fragment);
    }

    @Override
    public final d_2 validate(CharSequence sequence) {
        return fragment.validateInput();
    }
}
