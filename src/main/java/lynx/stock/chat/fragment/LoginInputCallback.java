/*
 * Clear listener for a validateable input field that calls onInputCleared on the login fragment
 * whenever the field reports it was cleared.
 */
package lynx.stock.chat.fragment;

import lynx.stock.chat.view.ValidateableInputView;

final class LoginInputCallback implements ValidateableInputView.ClearListener {
    private final KikLoginFragmentAbstract fragment;

    private LoginInputCallback(KikLoginFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static ValidateableInputView.ClearListener create(KikLoginFragmentAbstract fragment) {
        return new LoginInputCallback(fragment);
    }

    @Override
    public final void onClear() {
        fragment.onInputCleared();
    }
}
