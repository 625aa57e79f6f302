package lynx.stock.chat.fragment;

import android.view.View;

final class WelcomeLogInListener implements View.OnClickListener {
    private final KikWelcomeFragment fragment;

    private WelcomeLogInListener(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static View.OnClickListener create(KikWelcomeFragment kikWelcomeFragment) {
        return new WelcomeLogInListener(kikWelcomeFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Any click on the attached view calls openLogIn. The view argument is ignored.
        KikWelcomeFragment.openLogIn(this.fragment);
    }
}
