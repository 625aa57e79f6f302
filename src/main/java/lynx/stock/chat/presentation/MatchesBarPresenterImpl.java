/*
 * Holds a nullable view reference that attach sets and detach clears, so showMatches, clearMatches
 * and hide do nothing while it is null. showMatches fills up to three match images and the matches
 * text, then registers this object as the bar's click listener. showNoMatches hides the images and
 * unregisters that listener. A bar click reaches whatever listener setListener last stored, or
 * nothing if none was set.
 */
package lynx.stock.chat.presentation;

import android.view.View;

import com.google.common.collect.Iterables;
import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import java.util.Collection;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;
import lynx.stock.chat.view.AddressBookMatchingMatchesBarView;

/**
 * Fills an AddressBookMatchingMatchesBarView with up to three contact matches or a no-matches
 * state. It also forwards the view's onMatchesBarClicked to the listener.
 */
public final class MatchesBarPresenterImpl implements MatchesBarPresenter, AddressBookMatchingMatchesBarView.MatchesBarClickListener
{
    /**
     * Null before attach and after detach. Every method that touches the view checks this first,
     * except showNoMatches, which relies on its callers having checked.
     */
    private AddressBookMatchingMatchesBarView view;
    private MatchesBarListener listener;

    /**
     * These three are only passed through to the view's image-loading calls.
     */
    private final KikVolleyImageLoader imageLoader;
    private final RosterStore contacts;
    private final Mixpanel mixpanel;

    @Override
    public final void attach(final AddressBookMatchingMatchesBarView matchesView)
    {
        view = matchesView;
    }

    public MatchesBarPresenterImpl(final KikVolleyImageLoader imageLoader, final RosterStore contacts, final Mixpanel mixpanel)
    {
        this.imageLoader = imageLoader;
        this.contacts = contacts;
        this.mixpanel = mixpanel;
    }

    @Override
    public final void detach()
    {
        view = null;
    }

    @Override
    public final void showMatches(final Collection<Contact> possibleFriends)
    {
        // Stops the click listener and images from being set on a view that is no longer attached.
        if (view == null)
        {
            return;
        }

        // A null or empty collection takes the else branch and shows the no-matches state instead.
        if (possibleFriends != null && possibleFriends.size() != 0)
        {
            if (possibleFriends.size() == 0)
            {
                showNoMatches();
            }
            else
            {
                // Caps the shown matches at three, in the collection's iteration order: five
                // contacts give a count of 3, while two give 2.
                final int matchedFriendsCount = Math.min(possibleFriends.size(), 3);
                final Contact[] matchedFriends = new Contact[matchedFriendsCount];
                for(int i=0;i<matchedFriendsCount;i++)
                {
                    // For a collection that is not a List, Iterables.get walks from the start on
                    // each call, but at most three indexes are read here.
                    matchedFriends[i] = Iterables.get(possibleFriends, i);
                }

                if (matchedFriendsCount == 1)
                {
                    view.loadFirstMatchImage(matchedFriends[0], imageLoader, contacts, mixpanel);
                    view.setFirstMatchImageVisibility(View.VISIBLE);
                    view.setSecondMatchImageVisibility(View.GONE);
                    view.setThirdMatchImageVisibility(View.GONE);
                }
                else if (matchedFriendsCount == 2)
                {
                    // The last match taken goes to the first image, and earlier ones fill the
                    // second and third images. With three matches these are indexes 2, 1 and 0
                    // respectively.
                    view.loadFirstMatchImage(matchedFriends[1], imageLoader, contacts, mixpanel);
                    view.setFirstMatchImageVisibility(View.VISIBLE);
                    view.loadSecondMatchImage(matchedFriends[0], imageLoader, contacts, mixpanel);
                    view.setSecondMatchImageVisibility(View.VISIBLE);
                    view.setThirdMatchImageVisibility(View.GONE);
                }
                else
                {
                    view.loadFirstMatchImage(matchedFriends[2], imageLoader, contacts, mixpanel);
                    view.setFirstMatchImageVisibility(View.VISIBLE);
                    view.loadSecondMatchImage(matchedFriends[1], imageLoader, contacts, mixpanel);
                    view.setSecondMatchImageVisibility(View.VISIBLE);
                    view.loadThirdMatchImage(matchedFriends[0], imageLoader, contacts, mixpanel);
                    view.setThirdMatchImageVisibility(View.VISIBLE);
                }

                int messageResId;
                // One match uses the singular text, while two or three use the multiple-matches
                // text.
                if (matchedFriendsCount == 1)
                {
                    messageResId = R.string.abm_find_people_matches_bar_one_match;
                }
                else
                {
                    messageResId = R.string.abm_find_people_matches_bar_multiple_matches;
                }

                view.setMatchesFoundText(messageResId);
                view.setBarBackground(R.drawable.abm_invite_friends_matches_bar_background);
                view.setMatchesFoundTextVisibility(View.VISIBLE);
                view.setNoMatchesTextVisibility(View.GONE);
                view.setViewAllVisibility(View.VISIBLE);
                // Registered only when matches are shown, and showNoMatches clears it. So
                // onMatchesBarClicked reaches the listener only from a matches state.
                view.setClickListener(this);
                view.setBarVisibility(View.VISIBLE);
            }
        }
        else
        {
            showNoMatches();
        }
    }

    @Override
    public final void clearMatches()
    {
        if (view != null)
        {
            showNoMatches();
        }
    }

    @Override
    public final void hide()
    {
        // Only hides the bar, leaving images, texts and the click listener as they were last set.
        if (view != null)
        {
            view.setBarVisibility(View.GONE);
        }
    }

    @Override
    public final void setListener(final MatchesBarListener listener)
    {
        this.listener = listener;
    }

    /**
     * Assumes the view is non-null, since both callers check it first.
     */
    private void showNoMatches()
    {
        view.setFirstMatchImageVisibility(View.GONE);
        view.setSecondMatchImageVisibility(View.GONE);
        view.setThirdMatchImageVisibility(View.GONE);
        view.setBarBackground(R.drawable.abm_invite_friends_matches_bar_background_no_matches);
        view.setMatchesFoundTextVisibility(View.GONE);
        view.setNoMatchesTextVisibility(View.VISIBLE);
        view.setViewAllVisibility(View.GONE);
        view.setClickListener(null);
        view.setBarVisibility(View.VISIBLE);
    }

    @Override
    public final void onMatchesBarClicked()
    {
        // Clicks are dropped while no listener is set.
        if (listener != null)
        {
            listener.onMoreMatchesClicked();
        }
    }
}
