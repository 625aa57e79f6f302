/*
 * Text formatter for a validateable input that delegates formatting to the login fragment and
 * returns the fragment's string as is.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

final class LoginInputTransformer implements ValidateableInputView.TextFormatter {
    private final KikLoginFragmentAbstract fragment;

    private LoginInputTransformer(KikLoginFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static ValidateableInputView.TextFormatter create(KikLoginFragmentAbstract fragment) {
        return new LoginInputTransformer(fragment);
    }

    @Override
    public final String format(String s) {
        // Whatever formatInput returns, null included, goes straight back to the input view.
        return fragment.formatInput(s);
    }
}
