package lynx.stock.chat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import lynx.stock.R;
import lynx.stock.chat.view.ChatMessageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: address-book matches found for the user show in the matches bar, and tapping it opens them. */
@RunWith(RobolectricTestRunner.class)
public class MatchesBarPresenterImplTest {

    /** Records what the presenter puts on the bar. */
    static final class BarRecorder implements ChatMessageListener {
        final List<Contact> shown = new ArrayList<>();
        ChatMessageCallback callback;
        int text = -1;
        int background = -1;
        int barVisibility = -1;

        @Override public void setCallback(ChatMessageCallback callback) { this.callback = callback; }
        @Override public void bindMessage(Contact c, KikVolleyImageLoader l, RosterStore r, Mixpanel m) { shown.add(c); }
        @Override public void bindPendingMessage(Contact c, KikVolleyImageLoader l, RosterStore r, Mixpanel m) { shown.add(c); }
        @Override public void bindFailedMessage(Contact c, KikVolleyImageLoader l, RosterStore r, Mixpanel m) { shown.add(c); }
        @Override public void onItemSelected(int pos) { barVisibility = pos; }
        @Override public void onItemMarked(int pos) { }
        @Override public void onItemShared(int pos) { background = pos; }
        @Override public void onItemDeleted(int pos) { }
        @Override public void onItemReplied(int pos) { }
        @Override public void onItemRemoved(int pos) { }
        @Override public void onItemLongPressed(int pos) { }
        @Override public void onItemExpanded(int pos) { }
        @Override public void onItemUpdated(int pos) { text = pos; }
    }

    @Test
    public void matchesShowAtMostThreeAndOpenOnTap() {
        MatchesBarPresenterImpl presenter = new MatchesBarPresenterImpl(null, null, null);
        BarRecorder bar = new BarRecorder();
        presenter.attach(bar);
        final int[] opened = {0};
        presenter.setListener(() -> opened[0]++);

        List<Contact> matches = Arrays.asList(new Contact("a@talk.kik.com"), new Contact("b@talk.kik.com"),
                new Contact("c@talk.kik.com"), new Contact("d@talk.kik.com"));
        presenter.showMatches(matches);

        assertEquals(3, bar.shown.size());
        assertTrue(bar.shown.containsAll(matches.subList(0, 3)));
        assertEquals(R.string.abm_find_people_matches_bar_multiple_matches, bar.text);
        assertEquals(R.drawable.abm_invite_friends_matches_bar_background, bar.background);
        assertEquals(0, bar.barVisibility);
        assertNotNull(bar.callback);
        bar.callback.onComplete();
        assertEquals(1, opened[0]);
    }

    @Test
    public void oneMatchUsesSingularTextAndNoMatchesDropsTheTapTarget() {
        MatchesBarPresenterImpl presenter = new MatchesBarPresenterImpl(null, null, null);
        BarRecorder bar = new BarRecorder();
        presenter.attach(bar);

        presenter.showMatches(Arrays.asList(new Contact("a@talk.kik.com")));
        assertEquals(R.string.abm_find_people_matches_bar_one_match, bar.text);

        presenter.showMatches(new ArrayList<>());
        assertEquals(R.drawable.abm_invite_friends_matches_bar_background_no_matches, bar.background);
        assertNull(bar.callback);

        presenter.hide();
        assertEquals(8, bar.barVisibility);
    }
}
