/*
 * Focus listener that reports only the new focus state. The changed View is dropped and hasFocus
 * goes to the static onFieldFocusChanged with the captured registration fragment, so if several
 * fields share one instance, that handler cannot tell which field changed.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class FieldFocusForwarder implements View.OnFocusChangeListener {
    private final KikRegistrationFragmentAbstract fragment;

    private FieldFocusForwarder(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static View.OnFocusChangeListener create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new FieldFocusForwarder(kikRegistrationFragmentAbstract);
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        KikRegistrationFragmentAbstract.onFieldFocusChanged(this.fragment, hasFocus);
    }
}
