package kik.core.abtesting;

/**
 * The variant of an experiment that the server assigned to this account.
 */
public final class ExperimentAssignment {
    private final String name;
    private final String variant;
    private final long experimentId;

    public ExperimentAssignment(String name, String variant, long experimentId) {
        this.name = name;
        this.variant = variant;
        this.experimentId = experimentId;
    }

    public String getName() {
        return name;
    }

    public String getVariant() {
        return variant;
    }

    public long getExperimentId() {
        return experimentId;
    }
}
