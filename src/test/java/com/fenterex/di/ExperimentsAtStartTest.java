package com.fenterex.di;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.util.concurrent.Callable;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.RegisterRequest;

import lynx.server.MessagingServer;
import lynx.stock.chat.KikApplication;
import lynx.stock.net.communicator.CommunicatorService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 40 from the start: once the app is in the foreground and signed in the core starts and the
 * experiments' assignments are fetched from the server; again each time the app comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperimentsAtStartTest {
    private static MessagingServer server;

    interface Graph {
        ExperimentManager experimentManager();

        ICommunication communication();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = MessagingServer.start("127.0.0.1", 0, 0);
        server.publishSettings();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void assignmentsAreFetchedAtStartAndAgainWhenTheAppReturns() throws Exception {
        server.setExperiment("trophy_case", "show");
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        String launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        ActivityController<? extends FragmentActivity> app = Robolectric.buildActivity(
                (Class<? extends FragmentActivity>) Class.forName(launcher), main.setClassName(context, launcher)).setup();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(CommunicatorService.class, service).create().startCommand(0, 1);
        Graph graph = CoreGraph.over(((KikApplication) context).getCoreComponent(), Graph.class);
        ExperimentManager experiments = graph.experimentManager();
        graph.communication().sendPacket(new RegisterRequest("tester", "pw", "t@example.com", "T", "T", "2000-01-01"));
        graph.communication().sendPacket(new LoginRequest("tester", "pw"));
        assertTrue(waitFor(() -> "show".equals(experiments.getExperimentValue("trophy_case"))));

        server.setExperiment("trophy_case", "hide");
        app.pause().stop();
        app.start().resume();
        assertTrue(waitFor(() -> "hide".equals(experiments.getExperimentValue("trophy_case"))));
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
