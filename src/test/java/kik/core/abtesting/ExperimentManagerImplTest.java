package kik.core.abtesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.events.Promise;

import java.util.Arrays;
import java.util.HashSet;

import kik.core.LifecycleManagerImpl;
import kik.core.net.ConnectionConfig;
import kik.core.net.outgoing.LoginRequest;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.storage.PreferencesLocalStorage;

import lynx.server.MessagingServer;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.util.ConnectionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 40: experiments are fetched from the server when the app starts and their assignments switch features. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentManagerImplTest {
    private final Context context = RuntimeEnvironment.application;
    private final AbTestRegistry registry = new AbTestRegistry(new HashSet<>(Arrays.asList(
            new Experiment("trophy_case", "hide"), new Experiment("emoji_status", "hide"))));
    private MessagingServer server;
    private Communicator communication;

    private static void await(Promise<?> promise) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        synchronized (promise) {
            while (!promise.isDone() && System.currentTimeMillis() < deadline) {
                promise.wait(100);
            }
        }
        if (promise.isFailed()) {
            throw (Exception) promise.getError();
        }
    }

    @Before
    public void signIn() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        communication = new Communicator();
        communication.initialize(null, new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()), null);
        communication.connect(server.getHost(), null, false);
        await(communication.sendPacket(new RegisterRequest("dana", "pw", "d@example.com", "Dana", "D", "1999-09-09")));
        await(communication.sendPacket(new LoginRequest("dana", "pw")));
    }

    @After
    public void stop() {
        communication.disconnect();
        server.stop();
    }

    @Test
    public void startFetchesAssignmentsThatSwitchTheTrophyCaseOnAndKeepsThem() throws Exception {
        server.setExperiment("trophy_case", "show");
        LifecycleManagerImpl lifecycle = new LifecycleManagerImpl();
        ExperimentManagerImpl experiments = new ExperimentManagerImpl(
                new LocalExperimentRecordStore(new PreferencesLocalStorage(context)), new RpcAbTestProvider(communication),
                registry, lifecycle, null, null, null);
        assertFalse(ConnectionUtils.isEnabled(experiments));

        lifecycle.start(null, null);
        long deadline = System.currentTimeMillis() + 5000;
        while (!experiments.isLoaded() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        assertTrue(ConnectionUtils.isEnabled(experiments));
        assertEquals("hide", experiments.getExperimentValue("emoji_status"));
        ExperimentManagerImpl restarted = new ExperimentManagerImpl(
                new LocalExperimentRecordStore(new PreferencesLocalStorage(context)), null, registry, null, null, null, null);
        assertTrue(restarted.isLoaded());
        assertTrue(ConnectionUtils.isEnabled(restarted));
    }

    @Test
    public void failedAnswerKeepsTheStoredAssignments() {
        LocalExperimentRecordStore records = new LocalExperimentRecordStore(new PreferencesLocalStorage(context));
        records.setExperiments(Arrays.asList(new ExperimentAssignment("trophy_case", "show", 7L)));
        ExperimentManagerImpl experiments = new ExperimentManagerImpl(records, null, registry, null, null, null, null);

        experiments.applyExperiments(AbService.GetExperimentsResponse.newBuilder()
                .setResult(AbService.GetExperimentsResponse.Result.FAILED).build());

        assertTrue(experiments.isExperimentEnabled("trophy_case", "show"));
        assertEquals("show", records.getActiveExperiments().get(0).getVariant());
    }
}
