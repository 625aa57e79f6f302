package lynx.stock.chat.fragment;

import android.view.View;

final class WelcomeSkipListener implements View.OnClickListener {
    private final KikWelcomeFragment fragment;

    private WelcomeSkipListener(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static View.OnClickListener create(KikWelcomeFragment kikWelcomeFragment) {
        return new WelcomeSkipListener(kikWelcomeFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Any click on the attached view calls skip. The view argument is ignored.
        KikWelcomeFragment.skip(this.fragment);
    }
}
