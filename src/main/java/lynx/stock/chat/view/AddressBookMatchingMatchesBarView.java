package lynx.stock.chat.view;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

/**
 * The address book matches bar: up to three match images, a matches-found or no-matches text and a
 * view-all link. Each set...Visibility method takes a View visibility.
 */
public interface AddressBookMatchingMatchesBarView {

    void setClickListener(MatchesBarClickListener listener);

    void loadFirstMatchImage(Contact contact, KikVolleyImageLoader imageLoader, RosterStore contacts, Mixpanel mixpanel);
    void loadSecondMatchImage(Contact contact, KikVolleyImageLoader imageLoader, RosterStore contacts, Mixpanel mixpanel);
    void loadThirdMatchImage(Contact contact, KikVolleyImageLoader imageLoader, RosterStore contacts, Mixpanel mixpanel);

    void setBarVisibility(final int visibility);
    void setSecondMatchImageVisibility(final int visibility);
    void setBarBackground(final int drawableId);
    void setViewAllVisibility(final int visibility);
    void setFirstMatchImageVisibility(final int visibility);
    void setMatchesFoundTextVisibility(final int visibility);
    void setNoMatchesTextVisibility(final int visibility);
    void setThirdMatchImageVisibility(final int visibility);
    void setMatchesFoundText(final int textResId);

    /**
     * Called when the bar is clicked.
     */
    interface MatchesBarClickListener {
        void onMatchesBarClicked();
    }
}
