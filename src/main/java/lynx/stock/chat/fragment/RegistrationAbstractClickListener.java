/*
 * Click listener that calls onSubmitClicked on the abstract registration fragment for every click,
 * whichever view it is attached to.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class RegistrationAbstractClickListener implements View.OnClickListener {
    private final KikRegistrationFragmentAbstract fragment;

    private RegistrationAbstractClickListener(KikRegistrationFragmentAbstract fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(KikRegistrationFragmentAbstract fragment) {
        return new RegistrationAbstractClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.onSubmitClicked();
    }
}
