/*
 * Declares experiment queries by id, or by id and group. It also applies an AbService response,
 * reloads and refreshes with no result, and signals readiness through a void Event.
 */
package kik.core.interfaces;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.events.Event;

public interface ExperimentManager {
    void reloadExperiments();

    Event<Void> getReadyEvents();

    void applyExperiments(AbService.GetExperimentsResponse getExperimentsResponse);

    boolean isLoaded();

    boolean isExperimentEnabled(String id, String group);

    void refreshExperiments();

    String getExperimentValue(String id);
}
