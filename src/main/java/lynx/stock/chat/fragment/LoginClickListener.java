/*
 * Click listener that forwards every click to onLoginClicked on the login fragment, whichever view
 * it is attached to.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    private final KikLoginFragmentAbstract fragment;

    private LoginClickListener(KikLoginFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(KikLoginFragmentAbstract fragment) {
        return new LoginClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.onLoginClicked();
    }
}
