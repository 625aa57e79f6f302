package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

import rx.d_2;

final class UsernameValidator implements ValidateableInputView.TextValidator {
    private final KikRegistrationFragmentAbstract fragment;

    private UsernameValidator(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static ValidateableInputView.TextValidator create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new UsernameValidator(kikRegistrationFragmentAbstract);
    }

    @Override // lynx.stock.chat.view.ValidateableInputView.TextValidator
    public d_2 validate(CharSequence charSequence) {
        // Validation is left to the fragment. The d_2 result comes straight from validateUsername,
        // and the CharSequence is passed without conversion to String.
        return KikRegistrationFragmentAbstract.validateUsername(this.fragment, charSequence);
    }
}
