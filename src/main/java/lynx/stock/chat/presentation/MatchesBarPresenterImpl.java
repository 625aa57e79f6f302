package lynx.stock.chat.presentation;

import com.google.common.collect.Iterables;
import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import java.util.Collection;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;
import lynx.stock.chat.view.ChatMessageListener;

/**
 * Fills a ChatMessageListener with up to three contact matches or a no-matches state. It also
 * forwards the view's onComplete to the listener.
 */
public final class MatchesBarPresenterImpl implements MatchesBarPresenter, ChatMessageListener.ChatMessageCallback
{
    private ChatMessageListener view;
    private MatchesBarListener listener;

    private final KikVolleyImageLoader imageLoader;
    private final RosterStore contacts;
    private final Mixpanel mixpanel;

    @Override
    public final void attach(final ChatMessageListener matchesView)
    {
        view = (ChatMessageListener) matchesView;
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
        // Does nothing before attach or after detach.
        if (view == null)
        {
            return;
        }

        // Null and empty collections both take the no-matches path.
        if (possibleFriends != null && possibleFriends.size() != 0)
        {
            if (possibleFriends.size() == 0)
            {
                showNoMatches();
            }
            else
            {
                // Only the first three contacts in iteration order are shown, and Iterables.get
                // walks the collection for each index. For example, five matches fill slots from
                // indexes 0 to 2.
                final int matchedFriendsCount = Math.min(possibleFriends.size(), 3);
                final Contact[] matchedFriends = new Contact[matchedFriendsCount];
                for(int i=0;i<matchedFriendsCount;i++)
                {
                    matchedFriends[i] = Iterables.get(possibleFriends, i);
                }

                if (matchedFriendsCount == 1)
                {
                    view.bindMessage(matchedFriends[0], imageLoader, contacts, mixpanel);
                    view.onItemReplied(0);
                    view.onItemMarked(8);
                    view.onItemExpanded(8);
                }
                else if (matchedFriendsCount == 2)
                {
                    // The last match taken goes to bindMessage, and earlier ones fill the pending
                    // and failed slots. With three matches these are indexes 2, 1 and 0
                    // respectively.
                    view.bindMessage(matchedFriends[1], imageLoader, contacts, mixpanel);
                    view.onItemReplied(0);
                    view.bindPendingMessage(matchedFriends[0], imageLoader, contacts, mixpanel);
                    view.onItemMarked(0);
                    view.onItemExpanded(8);
                }
                else
                {
                    view.bindMessage(matchedFriends[2], imageLoader, contacts, mixpanel);
                    view.onItemReplied(0);
                    view.bindPendingMessage(matchedFriends[1], imageLoader, contacts, mixpanel);
                    view.onItemMarked(0);
                    view.bindFailedMessage(matchedFriends[0], imageLoader, contacts, mixpanel);
                    view.onItemExpanded(0);
                }

                int messageResId;
                if (matchedFriendsCount == 1)
                {
                    messageResId = R.string.abm_find_people_matches_bar_one_match;
                }
                else
                {
                    messageResId = R.string.abm_find_people_matches_bar_multiple_matches;
                }

                view.onItemUpdated(messageResId);
                view.onItemShared(R.drawable.abm_invite_friends_matches_bar_background);
                view.onItemRemoved(0);
                view.onItemLongPressed(8);
                view.onItemDeleted(0);
                // Registered only when matches are shown, and showNoMatches clears it. So
                // onComplete reaches the listener only from a matches state.
                view.setCallback(this);
                view.onItemSelected(0);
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
        if (view != null)
        {
            view.onItemSelected(8);
        }
    }

    @Override
    public final void setListener(final MatchesBarListener listener)
    {
        this.listener = listener;
    }

    /**
     * Passes the opposite values to the same view calls as the matches path. Callers must check
     * that view is non-null first.
     */
    private void showNoMatches()
    {
        view.onItemReplied(8);
        view.onItemMarked(8);
        view.onItemExpanded(8);
        view.onItemShared(R.drawable.abm_invite_friends_matches_bar_background_no_matches);
        view.onItemRemoved(8);
        view.onItemLongPressed(0);
        view.onItemDeleted(8);
        view.setCallback(null);
        view.onItemSelected(0);
    }

    @Override
    public final void onComplete()
    {
        // No-op when no listener is set.
        if (listener != null)
        {
            listener.onMoreMatchesClicked();
        }
    }
}
