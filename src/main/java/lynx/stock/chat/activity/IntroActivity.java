package lynx.stock.chat.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.interfaces.LocalStorage;
import lynx.stock.chat.fragment.KikConversationsFragment;
import lynx.stock.chat.fragment.KikWelcomeFragment;

/**
 * The launcher and the logged-out entry: shows the intro to a user with no account on this
 * device, and the chat list to one who has logged in.
 */
public class IntroActivity extends FragmentWrapperActivity {
    @Inject
    public LocalStorage storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getCoreComponent().injectIntroActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        if (AccountInfo.isRegistered(storage)) {
            return new KikConversationsFragment();
        }
        return new KikWelcomeFragment();
    }
}
