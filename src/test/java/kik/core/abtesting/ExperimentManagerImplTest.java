/*
 * Checks experiment assignments on two paths. The first test signs in against a MessagingServer
 * and waits for the app's own ExperimentManager to load. It then builds a second
 * ExperimentManagerImpl over the same preferences storage to show that the assignments were
 * stored. Last, it changes the server's value and sends the app to the background and back. The
 * second test gives applyExperiments a FAILED response directly and checks that the stored
 * assignment survives. Both managers that the test builds share the registry of the two experiment
 * names.
 */
package kik.core.abtesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.di.CoreGraph;

import java.util.Arrays;
import java.util.HashSet;

import kik.core.interfaces.ExperimentManager;
import kik.core.storage.PreferencesLocalStorage;

import lynx.server.MessagingServer;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.util.FeatureExperiments;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/** Experiments are fetched from the server when the app starts and their assignments switch features. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExperimentManagerImplTest {
    private final AbTestRegistry registry = new AbTestRegistry(new HashSet<>(Arrays.asList(
            new Experiment("trophy_case", "hide"), new Experiment("emoji_status", "hide"))));
    private MessagingServer server;

    /** What the test takes from the app's graph. */
    public interface Graph {
        /**
         * CoreGraph.over answers this method from the application's core component, so the test
         * reads the same manager the app uses.
         */
        ExperimentManager experiments();
    }

    /**
     * Runs after each test. The second test never starts a server, so server can still be null
     * here.
     */
    @After
    public void stop() {
        Screens.end();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startingTheAppFetchesAssignmentsThatSwitchTheTrophyCaseOnKeepsThemAndFetchesAgainOnReturn() throws Throwable {
        server = Screens.server();
        server.setExperiment("trophy_case", "show");
        Screens.account(server, "dana", "pw");
        Screens.logIn("dana", "pw");
        ExperimentManager experiments = CoreGraph.over(((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent(), Graph.class).experiments();
        // Polls until the fetch started at sign-in has loaded. Reading values before then would
        // not show the server's assignment.
        assertTrue(Screens.waitFor(() -> experiments.isLoaded()));

        assertTrue(FeatureExperiments.isTrophyCaseEnabled(experiments));
        // The server set no value for emoji_status, so it reads as "control".
        assertEquals("control", experiments.getExperimentValue("emoji_status"));
        // Every collaborator except the record store and the registry is null. Because isLoaded is
        // true at once, the trophy_case assignment comes from storage, not from a fetch.
        ExperimentManagerImpl restarted = new ExperimentManagerImpl(
                new LocalExperimentRecordStore(new PreferencesLocalStorage(RuntimeEnvironment.getApplication())), null, registry, null, null, null, null);
        assertTrue(restarted.isLoaded());
        assertTrue(FeatureExperiments.isTrophyCaseEnabled(restarted));

        // fetched again when the app comes back to the foreground
        server.setExperiment("trophy_case", "hide");
        // Going to the background and launching again starts a new fetch. The manager read earlier
        // then changes to "hide" without being rebuilt.
        Screens.leave();
        Screens.launch();
        assertTrue(Screens.waitFor(() -> "hide".equals(experiments.getExperimentValue("trophy_case"))));
    }

    @Test
    public void failedAnswerKeepsTheStoredAssignments() {
        LocalExperimentRecordStore records = new LocalExperimentRecordStore(new PreferencesLocalStorage(RuntimeEnvironment.getApplication()));
        records.setExperiments(Arrays.asList(new ExperimentAssignment("trophy_case", "show", 7L)));
        ExperimentManagerImpl experiments = new ExperimentManagerImpl(records, null, registry, null, null, null, null);

        // A FAILED result must not overwrite what is stored. Both the manager's answer and the
        // record store still say "show".
        experiments.applyExperiments(AbService.GetExperimentsResponse.newBuilder()
                .setResult(AbService.GetExperimentsResponse.Result.FAILED).build());

        assertTrue(experiments.isExperimentEnabled("trophy_case", "show"));
        assertEquals("show", records.getActiveExperiments().get(0).getVariant());
    }
}
