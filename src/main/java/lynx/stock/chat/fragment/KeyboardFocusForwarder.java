/*
 * Focus listener that sends only the hasFocus flag, not the View, to the static onFocusChanged
 * with the captured registration fragment. It is separate from FieldFocusForwarder, which routes
 * the same flag to onFieldFocusChanged instead.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class KeyboardFocusForwarder implements View.OnFocusChangeListener {
    private final KikRegistrationFragmentAbstract fragment;

    private KeyboardFocusForwarder(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static View.OnFocusChangeListener create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new KeyboardFocusForwarder(kikRegistrationFragmentAbstract);
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        KikRegistrationFragmentAbstract.onFocusChanged(this.fragment, hasFocus);
    }
}
