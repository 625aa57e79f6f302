/*
 * TextFormatter for the registration username field: format sends the text to the static
 * formatUsername with the captured fragment and returns that String. UsernameValidator wraps the
 * matching validateUsername check for the same fragment class.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

final class UsernameNormalizer implements ValidateableInputView.TextFormatter {
    private final KikRegistrationFragmentAbstract fragment;

    private UsernameNormalizer(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static ValidateableInputView.TextFormatter create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new UsernameNormalizer(kikRegistrationFragmentAbstract);
    }

    @Override // lynx.stock.chat.view.ValidateableInputView.TextFormatter
    public String format(String text) {
        return KikRegistrationFragmentAbstract.formatUsername(this.fragment, text);
    }
}
