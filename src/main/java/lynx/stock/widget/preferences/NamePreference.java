/*
 * Shows the signed-in account's full name in the row's preference_current text and opens the name
 * editor on click. inject fills the @Inject UserStore and then subscribes to its name events. Each
 * event posts notifyChanged to the bound view, so onBindView runs again and rereads the account.
 * The subscription stays in subscriptions until onPrepareForRemoval clears it.
 */
package lynx.stock.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.SubscriptionBag;

import javax.inject.Inject;

import kik.core.datatypes.Account;
import kik.core.interfaces.UserStore;

import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.settings.EditNameFragment;

/**
 * Row that shows the current account's first and last name. A click opens the edit-name screen.
 */
public class NamePreference extends KikPreference {
    @Inject
    protected UserStore settings;

    private final SubscriptionBag subscriptions = new SubscriptionBag();

    public NamePreference(Context context, AttributeSet attrs) {
        super(context, attrs, null);
        setLayoutResource(R.layout.preference_layout_modal);
    }

    @Override
    public final void inject(CoreComponent component) {
        // settings is read right after this call, so the injection has to come first.
        component.injectNamePreference(this);
        // A changed name refreshes the row once it is bound.
        subscriptions.add(settings.getNameEvents(), (sender, args) -> {
            View view = getBoundView();
            // With no bound view there is nothing on screen to refresh, and the next bind reads
            // the name anyway.
            if (view != null) {
                view.post(this::notifyChanged);
            }
        });
    }

    @Override
    protected void onPrepareForRemoval() {
        super.onPrepareForRemoval();
        // Clearing drops the name-event subscription, so a row that has been removed is no longer
        // refreshed.
        subscriptions.clear();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        final Account account = settings.getCurrentAccount();
        final TextView currentView = (TextView) view.findViewById(R.id.preference_current);
        if (currentView != null && account != null) {
            String first = account.firstName == null ? "" : account.firstName;
            String last = account.lastName == null ? "" : account.lastName;
            // Missing parts become empty and trim removes the spare space. First "Ana" with last
            // null gives "Ana ", which is shown as "Ana".
            currentView.setText((first + " " + last).trim());
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        KActivityLauncher.forFragment(new EditNameFragment.NameBundle(), this.getContext()).start();
        return false;
    }
}
