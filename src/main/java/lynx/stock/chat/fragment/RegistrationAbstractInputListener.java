package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.Observable;

final class RegistrationAbstractInputListener implements ValidateableInputView.TextValidator {
    private final KikRegistrationFragmentAbstract fragment;

    private RegistrationAbstractInputListener(KikRegistrationFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static ValidateableInputView.TextValidator create(KikRegistrationFragmentAbstract fragment) {
        return new RegistrationAbstractInputListener(fragment);
    }

    @Override
    public final Observable<Boolean> validate(CharSequence charsequence) {
        return fragment.validateRegistrationInput(charsequence);
    }
}
