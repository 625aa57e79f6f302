package kik.core.abtesting;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.events.Event;
import com.fenterex.events.EventListener;
import com.fenterex.events.EventSource;
import com.fenterex.events.PromiseCallback;
import com.elrorel.kik.abtests.IAbTestsProxy;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ExperimentRecordStore;
import kik.core.interfaces.LifecycleManager;
import kik.core.interfaces.MetricsReporter;
import kik.core.util.TimeUtils;

/**
 * The account's experiment variants. Assignments kept in the record store are used at once; on
 * each start of the app they are fetched again for the registry's experiments, and every
 * successful answer replaces them. An experiment the server has not assigned is in its default
 * variant. Listeners of the ready events hear each time assignments are applied.
 */
public class ExperimentManagerImpl implements ExperimentManager, IAbTestsProxy {
    private final ExperimentRecordStore store;
    private final AbTestProvider provider;
    private final AbTestRegistry registry;
    private final AccountInfo account;
    private final MetricsReporter metrics;
    private final Mixpanel mixpanel;
    private final EventSource<Void> readySource = new EventSource<>(this);
    private final Map<String, String> variants = new HashMap<>();
    private boolean loaded;
    private boolean fetching;

    private final EventListener<Void> startListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object sender, Void value) {
            reloadExperiments();
        }
    };

    public ExperimentManagerImpl(ExperimentRecordStore store, AbTestProvider provider, AbTestRegistry registry,
            LifecycleManager lifecycle, AccountInfo account, MetricsReporter metrics, Mixpanel mixpanel) {
        this.store = store;
        this.provider = provider;
        this.registry = registry;
        this.account = account;
        this.metrics = metrics;
        this.mixpanel = mixpanel;
        List<ExperimentAssignment> stored = store.getActiveExperiments();
        if (stored != null && !stored.isEmpty()) {
            setVariants(stored);
        }
        if (lifecycle != null) {
            lifecycle.getStartEvents().addListener(startListener);
        }
    }

    /** Fetches the assignments unless a fetch is running. */
    @Override
    public void reloadExperiments() {
        Set<String> names = new LinkedHashSet<>();
        for (Experiment experiment : registry.getExperiments()) {
            names.add(experiment.getName());
        }
        synchronized (this) {
            if (fetching || names.isEmpty()) {
                return;
            }
            fetching = true;
        }
        provider.fetchExperiments(names).addListener(new PromiseCallback<AbService.GetExperimentsResponse>() {
            @Override
            public void succeeded(AbService.GetExperimentsResponse response) {
                applyExperiments(response);
            }

            @Override
            public void done() {
                synchronized (ExperimentManagerImpl.this) {
                    fetching = false;
                }
            }
        });
    }

    @Override
    public void refreshExperiments() {
        reloadExperiments();
    }

    /** Keeps and uses the assignments of a successful answer; a failed answer changes nothing. */
    @Override
    public void applyExperiments(AbService.GetExperimentsResponse response) {
        if (response == null || response.getResult() != AbService.GetExperimentsResponse.Result.OK) {
            return;
        }
        List<ExperimentAssignment> assignments = new ArrayList<>();
        for (AbService.ExperimentAssignment assignment : response.getAssignmentsList()) {
            assignments.add(new ExperimentAssignment(assignment.getName(), assignment.getVariant(),
                    assignment.getExperimentId()));
        }
        store.setExperiments(assignments);
        store.setLastFetch(TimeUtils.now());
        setVariants(assignments);
        readySource.fire(null);
    }

    private synchronized void setVariants(List<ExperimentAssignment> assignments) {
        variants.clear();
        for (ExperimentAssignment assignment : assignments) {
            variants.put(assignment.getName(), assignment.getVariant());
        }
        loaded = true;
    }

    @Override
    public synchronized boolean isLoaded() {
        return loaded;
    }

    @Override
    public Event<Void> getReadyEvents() {
        return readySource.getEventStream();
    }

    /** True when the account is in the given variant of the experiment. */
    @Override
    public boolean isExperimentEnabled(String id, String group) {
        String variant = getExperimentValue(id);
        return variant != null && variant.equals(group);
    }

    /** The account's variant of the experiment: the assigned one, else the registry's default. */
    @Override
    public synchronized String getExperimentValue(String id) {
        String variant = variants.get(id);
        if (variant != null) {
            return variant;
        }
        Experiment experiment = registry.find(id);
        return experiment == null ? null : experiment.getDefaultVariant();
    }

    /** The assigned variant of each experiment the account takes part in, by experiment name. */
    @Override
    public synchronized Map<String, String> getAllParticipatingExperiments() {
        return new HashMap<>(variants);
    }
}
