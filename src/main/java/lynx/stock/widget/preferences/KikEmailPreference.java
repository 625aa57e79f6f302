/*
 * Settings row that shows the current account's email and opens the email editor when tapped.
 * Construction switches to the modal layout and makes the subscription bag; inject then fills the
 * fields and subscribes to the user store's name events, each of which posts notifyChanged so the
 * bound row rebinds and rereads the email. onPrepareForRemoval drops that subscription.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;
import com.fenterex.events.SubscriptionBag;

import javax.inject.Inject;

import kik.core.datatypes.Account;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.UserStore;

import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.settings.EditEmailFragment;

public class KikEmailPreference extends KikPreference {
    @Inject
    protected UserStore settings;

    @Inject
    protected ICommunication communication;

    private SubscriptionBag subscriptions;

    /**
     * This constructor passes a null metrics type, so its clicks are not logged; the defStyle
     * constructor logs CHANGE_EMAIL.
     */
    public KikEmailPreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
        initialize();
    }

    public KikEmailPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, Clientmetrics.ClientMetricsSettingsUsedType.CHANGE_EMAIL);
        initialize();
    }

    /**
     * Runs after the super constructor so the modal layout replaces the one KikPreference set; the
     * bag must exist before inject adds to it.
     */
    private void initialize() {
        setLayoutResource(R.layout.preference_layout_modal);
        subscriptions = new SubscriptionBag();
    }

    @Override
    public final void inject(CoreComponent component) {
        component.injectKikEmailPreference(this);
        subscriptions.add(settings.getNameEvents(), (sender, args) -> {
            View view = getBoundView();
            if (view != null) {
                // Refresh the row on the UI thread.
                view.post(this::notifyChanged);
            }
        });
    }

    @Override
    protected void onPrepareForRemoval() {
        super.onPrepareForRemoval();
        subscriptions.clear();
    }
    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        final Account account = settings.getCurrentAccount();
        final TextView currentView = (TextView) view.findViewById(R.id.preference_current);
        if (currentView != null) {
            currentView.setText(account.email);
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // Returns false; KikPreference's wrapper still runs the caller's listener and logs the
        // click when a metrics type is set.
        KActivityLauncher.forFragment(new EditEmailFragment.EmailBundle(), this.getContext()).start();
        return false;
    }
}
