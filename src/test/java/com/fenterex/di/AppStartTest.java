package com.fenterex.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.fenterex.events.Promises;
import com.fenterex.xdata.model.mediatray.XTenorUid;

import java.util.List;

import kik.core.storage.ProtoStore;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.fragment.KikConversationsFragment;
import lynx.stock.chat.fragment.KikWelcomeFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.net.communicator.CommunicatorService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: the app starts as the manifest says (KikApplication, its graph, the launcher) and the
 * launcher shows the intro to a new user and the chat list once the user has logged in; the
 * session's encrypted records open once the user has logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "alice", "pw");
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends FragmentActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<android.content.pm.ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        return Robolectric.buildActivity((Class<? extends FragmentActivity>) Class.forName(name), main.setClassName(context, name)).setup();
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

    /** What the test asks of the application's graph. */
    interface Graph {
        ProtoStore protoStore();
    }

    @Test
    public void encryptedRecordsOpenOnceAnAccountSignsIn() throws Exception {
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        Graph graph = CoreGraph.over(app.getCoreComponent(), Graph.class);
        Screens.logIn("alice", "pw");
        XTenorUid uid = new XTenorUid();
        uid.setValue("uid-1");
        Promises.awaitResult(graph.protoStore().putProtoDirect("tenor", null, uid), 10000L);
        XTenorUid read = Promises.awaitResult(graph.protoStore().getProtoDirect("tenor", XTenorUid.class), 10000L);
        assertEquals("uid-1", read.getValue());
    }

    @Test
    public void applicationFollowsTheResumedActivityAndResumesTheConnectionInForeground() throws Exception {
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        ActivityController<? extends FragmentActivity> launcher = launch();
        assertSame(launcher.get(), app.getActivity());
        assertEquals(CommunicatorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        launcher.pause();
        assertFalse(app.isAttached());
    }
}
