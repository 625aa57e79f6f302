package kik.core.abtesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.events.Event;
import com.fenterex.events.EventSource;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kik.core.TaskRunner;
import kik.core.interfaces.ExperimentRecordStore;
import kik.core.interfaces.LifecycleManager;

import lynx.stock.util.ConnectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 40: experiments are fetched when the app starts and their assignments switch features. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentManagerImplTest {

    /** Keeps the assignments in memory. */
    private static final class MemoryRecords implements ExperimentRecordStore {
        List<ExperimentAssignment> stored = new ArrayList<>();

        @Override public Event<Integer> getVersionEvents() { return new EventSource<Integer>(this).getEventStream(); }
        @Override public List<ExperimentAssignment> getActiveExperiments() { return stored; }
        @Override public boolean setExperiments(List<ExperimentAssignment> a) { stored = a; return true; }
        @Override public boolean updateExperiments(List<ExperimentAssignment> a) { stored = a; return true; }
        @Override public void setTimeout(long ms) { }
        @Override public long getMaxTimeout() { return 0; }
        @Override public void setLastFetch(long timestamp) { }
        @Override public long getMinTimeout() { return 0; }
        @Override public List<ExperimentAssignment> getExperimentsList() { return stored; }
        @Override public long getDelay(long random) { return 0; }
        @Override public void clearExperiments() { stored = new ArrayList<>(); }
        @Override public long getCurrentTimeout() { return 0; }
    }

    private static final class Lifecycle implements LifecycleManager {
        final EventSource<Void> starts = new EventSource<>(this);

        @Override public Event<Void> getStartEvents() { return starts.getEventStream(); }
        @Override public void start(ExecutorService executorService, TaskRunner taskRunner) { starts.fire(null); }
        @Override public void pause() { }
        @Override public void stop() { }
    }

    private static AbService.GetExperimentsResponse response(AbService.GetExperimentsResponse.Result result,
            String name, String variant) {
        return AbService.GetExperimentsResponse.newBuilder().setResult(result)
                .addAssignments(AbService.ExperimentAssignment.newBuilder().setName(name).setVariant(variant)
                        .setExperimentId(7L))
                .build();
    }

    @Test
    public void startFetchesAssignmentsThatSwitchTheTrophyCaseOn() {
        final Set<String> asked = new HashSet<>();
        AbTestProvider server = new AbTestProvider() {
            @Override
            public Promise<AbService.GetExperimentsResponse> fetchExperiments(Set<String> names) {
                asked.addAll(names);
                return Promises.resolved(response(AbService.GetExperimentsResponse.Result.OK, "trophy_case", "show"));
            }
        };
        MemoryRecords records = new MemoryRecords();
        Lifecycle lifecycle = new Lifecycle();
        AbTestRegistry registry = new AbTestRegistry(new HashSet<>(Arrays.asList(
                new Experiment("trophy_case", "hide"), new Experiment("emoji_status", "hide"))));
        ExperimentManagerImpl experiments = new ExperimentManagerImpl(records, server, registry, lifecycle, null, null, null);
        assertFalse(ConnectionUtils.isEnabled(experiments));

        lifecycle.start(null, null);

        assertEquals(new HashSet<>(Arrays.asList("trophy_case", "emoji_status")), asked);
        assertTrue(experiments.isLoaded());
        assertTrue(ConnectionUtils.isEnabled(experiments));
        assertEquals("hide", experiments.getExperimentValue("emoji_status"));
        assertEquals("show", records.stored.get(0).getVariant());
    }

    @Test
    public void failedAnswerKeepsTheStoredAssignments() {
        MemoryRecords records = new MemoryRecords();
        records.stored.add(new ExperimentAssignment("trophy_case", "show", 7L));
        AbTestRegistry registry = new AbTestRegistry(new HashSet<>(Arrays.asList(new Experiment("trophy_case", "hide"))));
        ExperimentManagerImpl experiments = new ExperimentManagerImpl(records, null, registry, null, null, null, null);

        experiments.applyExperiments(response(AbService.GetExperimentsResponse.Result.FAILED, "trophy_case", "hide"));

        assertTrue(experiments.isExperimentEnabled("trophy_case", "show"));
    }
}
