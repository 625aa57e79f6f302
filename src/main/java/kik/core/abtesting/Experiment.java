package kik.core.abtesting;

/**
 * An experiment the app takes part in: its name and the variant used until the server assigns
 * one.
 */
public final class Experiment {
    private final String name;
    private final String defaultVariant;

    public Experiment(String name, String defaultVariant) {
        this.name = name;
        this.defaultVariant = defaultVariant;
    }

    public String getName() {
        return name;
    }

    public String getDefaultVariant() {
        return defaultVariant;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Experiment && name.equals(((Experiment) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
