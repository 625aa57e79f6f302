package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;
import com.fenterex.scan.UsernameKikCode;

import javax.inject.Inject;

import kik.core.datatypes.Account;
import kik.core.interfaces.UserStore;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.widget.KikCodeImageView;

/**
 * Row for your scan code. The settings screen that holds the row handles its click through the
 * row's click listener, which shows the signed-in user's code in a dialog.
 */
public class ShowKikCodePreference extends KikPreference {

    @Inject
    protected UserStore settings;

    public ShowKikCodePreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
        setTitle(R.string.title_your_code);
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectShowKikCodePreference(this);
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        KikScopedDialogFragment screen = getDialogFragment();
        Account account = settings == null ? null : settings.getCurrentAccount();
        if (screen == null || account == null || account.username == null) {
            return false;
        }
        // The code of a user who never asked for a new one: nonce 0, first accent colour.
        UsernameKikCode code = new UsernameKikCode(account.username, 0, 0);
        KikCodeImageView view = new KikCodeImageView(getContext(), null);
        view.setCode(code);
        view.setBits(code.encode());
        // the view has no picture of its own to size it: the code is drawn on a square of 240 dp
        int size = (int) (240 * getContext().getResources().getDisplayMetrics().density);
        view.setMinimumWidth(size);
        view.setMinimumHeight(size);
        screen.replaceDialog(new KikDialogFragment.Builder().setTitle(account.username)
                .setCustomView(view).setPositiveButtonResource(R.string.ok, null).build());
        return false;
    }
}
