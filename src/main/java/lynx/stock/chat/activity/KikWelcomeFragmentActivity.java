package lynx.stock.chat.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import lynx.stock.chat.fragment.KikWelcomeFragment;

/**
 * Shows the logged-out intro on its own, as when a log-out sends the user back to it.
 */
public class KikWelcomeFragmentActivity extends FragmentWrapperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikWelcomeFragmentActivity(this);
    }

    @Override
    protected Fragment createFragment() {
        return new KikWelcomeFragment();
    }
}
