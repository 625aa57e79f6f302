/*
 * Click listener that forwards each click to onRegistrationClicked on the registration fragment,
 * regardless of which view was clicked.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class RegistrationClickListener implements View.OnClickListener {
    private final KikRegistrationFragment fragment;

    private RegistrationClickListener(KikRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(KikRegistrationFragment fragment) {
        return new RegistrationClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.onRegistrationClicked();
    }
}
