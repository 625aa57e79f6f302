package lynx.stock.chat.fragment;

import android.view.View;

final class WelcomeNextListener implements View.OnClickListener {
    private final KikWelcomeFragment fragment;

    private WelcomeNextListener(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static View.OnClickListener create(KikWelcomeFragment kikWelcomeFragment) {
        return new WelcomeNextListener(kikWelcomeFragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Any click on the attached view calls next. The view argument is ignored.
        KikWelcomeFragment.next(this.fragment);
    }
}
