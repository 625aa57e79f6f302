/*
 * Keeps a list of ExperimentAssignment values together with timing settings. setExperiments and
 * updateExperiments report success as booleans, and an Integer Event carries version changes.
 * Timeouts and the last fetch time are longs, and getDelay maps a long input, named random, to a
 * delay.
 */
package kik.core.interfaces;

import com.fenterex.events.Event;

import java.util.List;

import kik.core.abtesting.ExperimentAssignment;

public interface ExperimentRecordStore {
    Event<Integer> getVersionEvents();

    List<ExperimentAssignment> getActiveExperiments();

    boolean setExperiments(List<ExperimentAssignment> experimentAssignments);

    boolean updateExperiments(List<ExperimentAssignment> experimentAssignments);

    /**
     * The parameter name gives the unit as milliseconds.
     */
    void setTimeout(long ms);

    long getMaxTimeout();

    void setLastFetch(long timestamp);

    long getMinTimeout();

    List<ExperimentAssignment> getExperimentsList();

    long getDelay(long random);

    void clearExperiments();

    long getCurrentTimeout();
}
