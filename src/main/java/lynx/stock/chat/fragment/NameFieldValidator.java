/*
 * Plugs the registration fragment's name check into the input view's TextValidator interface:
 * validate passes each text to validateName and returns its Observable as it is, and create is the
 * only way to build one.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.Observable;

final class NameFieldValidator implements ValidateableInputView.TextValidator {
    private final KikRegistrationFragmentAbstract fragment;

    private NameFieldValidator(KikRegistrationFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static ValidateableInputView.TextValidator create(KikRegistrationFragmentAbstract fragment) {
        return new NameFieldValidator(fragment);
    }

    @Override
    public final Observable<Boolean> validate(CharSequence charsequence) {
        return fragment.validateName(charsequence);
    }
}
