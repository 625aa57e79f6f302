package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.d_2;

final class RegistrationAbstractInputListener implements ValidateableInputView.TextValidator {
    private final KikRegistrationFragmentAbstract fragment;

    private RegistrationAbstractInputListener(KikRegistrationFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static ValidateableInputView.TextValidator create(KikRegistrationFragmentAbstract fragment) {
        return new RegistrationAbstractInputListener(fragment);
    }

    @Override
    public final d_2 validate(CharSequence charsequence) {
        return fragment.validateRegistrationInput(charsequence);
    }
}
