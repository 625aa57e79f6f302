/*
 * Checks that the Famous trophy unlocks and shows a new-trophy badge until it has been seen.
 * Unlike the ServerTest subclasses, this class starts its own server before each test and stops it
 * after, with the trophy_case experiment set to "show" and four accounts created. The test logs in
 * as alice and opens chats with the three others, which it expects to unlock Famous. It then
 * reaches the trophy case through trophyCase and inspects each row's alpha, enabled state, divider
 * and badge through isNew. After the Famous dialog is dismissed and the screen is left, trophyCase
 * is walked again to check that the badge is gone.
 */
package lynx.stock.chat.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Three people found by username unlock the Famous trophy; the trophy case (from the own
 * profile) lists the trophies, the locked ones dimmed, Famous with its badge; tapped it shows the
 * trophy, and once left it is no longer new.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TrophyCaseJobTest {
    /**
     * An instance field, set afresh for each test because JUnit makes a new instance per test
     * method.
     */
    private MessagingServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        // The experiment is set before any account or app exists, so the trophy case is shown from
        // the first launch.
        server.setExperiment("trophy_case", "show");
        for (String name : new String[] {"alice", "ann", "bob", "cat"}) {
            Screens.account(server, name, "pw");
        }
    }

    @After
    public void stop() {
        // The app is ended before its server is stopped.
        Screens.end();
        server.stop();
    }

    /** The trophy case, opened from the own profile that the settings' username row opens. */
    private static Activity trophyCase(Activity chats) throws Exception {
        // Each Screens.next() takes the screen opened by the tap before it, so these steps must
        // stay in this order.
        Screens.tap(chats.getWindow().getDecorView(), R.id.settings_button);
        ProfileJobs.tapText(Screens.next().getWindow().getDecorView(), "Username");
        ProfileJobs.tapText(Screens.next().getWindow().getDecorView(), "Trophies");
        Activity trophies = Screens.next();
        View rows = trophies.getWindow().getDecorView();
        // The helper also asserts, so a missing trophy list fails the test here rather than in the
        // caller.
        assertTrue("the trophies are listed", ProfileJobs.shows(rows, "Chatterbox") && ProfileJobs.shows(rows, "Famous"));
        return trophies;
    }

    /** Whether the trophy's row shows its new-trophy badge. */
    private static boolean isNew(View trophies, String name) {
        // The row is taken to be the direct parent of the trophy's name view.
        View row = (View) ProfileJobs.shownText(trophies, name).getParent();
        // A row without an icon layout counts as not new; otherwise the layout's child at index 1
        // is treated as the badge.
        return row.findViewById(R.id.trophy_icon_layout) != null
                && ((android.view.ViewGroup) row.findViewById(R.id.trophy_icon_layout)).getChildAt(1).isShown();
    }

    @Test
    public void aTrophyUnlocksShowsWithItsBadgeAndIsDismissedOnceSeen() throws Exception {
        Activity chats = Screens.logIn("alice", "pw");
        for (String name : new String[] {"ann", "bob", "cat"}) {
            Screens.openChat(chats, name);
        }
        Activity screen = trophyCase(chats);
        View trophies = screen.getWindow().getDecorView();
        assertTrue("Famous is unlocked and new", isNew(trophies, "Famous"));
        assertFalse(isNew(trophies, "Chatterbox"));
        View famous = ProfileJobs.shownText(trophies, "Famous");
        View chatterbox = ProfileJobs.shownText(trophies, "Chatterbox");
        // Locked or unlocked is read from the name's alpha and from whether its parent row is
        // enabled.
        assertTrue("Famous shows unlocked (full and tappable), Chatterbox locked (dimmed)", famous.getAlpha() == 1f
                && ((View) famous.getParent()).isEnabled() && chatterbox.getAlpha() < 1f && !((View) chatterbox.getParent()).isEnabled());
        // Explorer's row is treated as the last one, and its last child as its divider.
        ViewGroup last = (ViewGroup) ProfileJobs.shownText(trophies, "Explorer").getParent();
        View divider = last.getChildAt(last.getChildCount() - 1);
        // The divider must span the row's full width, be thinner than it is wide, and sit on the
        // row's bottom edge.
        assertTrue("the last row's divider runs the whole width under it", divider.isShown() && divider.getWidth() == last.getWidth()
                && divider.getHeight() < divider.getWidth() && divider.getBottom() == last.getHeight());

        ProfileJobs.tapText(trophies, "Famous");
        assertEquals("Famous", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Leaving the trophy case is what marks Famous as seen; trophyCase then walks there again
        // from the chat list.
        screen.onBackPressed();
        assertFalse("seen, it is no longer new", isNew(trophyCase(chats).getWindow().getDecorView(), "Famous"));
    }
}
