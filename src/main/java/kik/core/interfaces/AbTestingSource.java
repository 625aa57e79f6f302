/*
 * Declares one read that returns a Set of Experiment values, so duplicates collapse.
 */
package kik.core.interfaces;

import java.util.Set;

import kik.core.abtesting.Experiment;

public interface AbTestingSource {
    Set<Experiment> getExperiments();
}
