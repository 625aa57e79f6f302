/*
 * Click listener that calls finish on the login fragment, so a click on any view it is attached to
 * ends the fragment through that method.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class LoginCancelClickListener implements View.OnClickListener {
    private final KikLoginFragmentAbstract fragment;

    private LoginCancelClickListener(KikLoginFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(KikLoginFragmentAbstract fragment) {
        return new LoginCancelClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.finish();
    }
}
