package lynx.stock.chat.fragment;

import android.view.View;

final class WelcomeSignUpListener implements View.OnClickListener {
    private final KikWelcomeFragment fragment;

    private WelcomeSignUpListener(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static View.OnClickListener create(KikWelcomeFragment kikWelcomeFragment) {
        return new WelcomeSignUpListener(kikWelcomeFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Any click on the attached view calls openSignUp. The view argument is ignored.
        KikWelcomeFragment.openSignUp(this.fragment);
    }
}
