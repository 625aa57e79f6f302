package com.fenterex.di;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.fragment.KikConversationsFragment;
import lynx.stock.chat.fragment.KikWelcomeFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts as the manifest says (KikApplication, its graph, the launcher) and the
 * launcher shows the intro to a new user and the chat list once the user has logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "alice", "pw");
    }

    private static Object shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launcherShowsTheIntroThenTheChatListOnceSignedIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KikApplication);
        assertTrue(shown(Screens.launch()) instanceof KikWelcomeFragment);

        Screens.logIn("alice", "pw");
        assertTrue(shown(Screens.launch()) instanceof KikConversationsFragment);
    }
}
