package kik.core.abtesting;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kik.core.interfaces.AbTestingSource;

/**
 * The experiments the app asks the server to assign.
 */
public class AbTestRegistry implements AbTestingSource {
    private final Set<Experiment> experiments = new LinkedHashSet<>();

    public AbTestRegistry(Set<Experiment> experiments) {
        this.experiments.addAll(experiments);
    }

    @Override
    public Set<Experiment> getExperiments() {
        return Collections.unmodifiableSet(experiments);
    }

    /** The experiment of the given name, or null when the app does not know it. */
    public Experiment find(String name) {
        for (Experiment experiment : experiments) {
            if (experiment.getName().equals(name)) {
                return experiment;
            }
        }
        return null;
    }
}
