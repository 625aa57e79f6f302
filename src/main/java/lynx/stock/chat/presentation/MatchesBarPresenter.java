package lynx.stock.chat.presentation;

import java.util.Collection;

import kik.core.datatypes.Contact;
import lynx.stock.chat.view.AddressBookMatchingMatchesBarView;

public interface MatchesBarPresenter extends ViewPresenter<AddressBookMatchingMatchesBarView>
{
    /**
     * Receives the more-matches action from the matches bar.
     */
    interface MatchesBarListener
    {
        void onMoreMatchesClicked();
    }

    /**
     * Attempt to display the given list of Contacts as one or more find people
     * matches. If the list is empty, display a "no matches" view.
     */
    void showMatches(Collection<Contact> matches);

    /**
     * Clear the find people matches, and revert to asking the user to invite friends
     */
    void clearMatches();

    /**
     * Hide the find people matches view
     */
    void hide();

    /**
     * The implementation keeps one listener; a later call replaces it, and null is accepted.
     */
    void setListener(MatchesBarListener listener);
}
