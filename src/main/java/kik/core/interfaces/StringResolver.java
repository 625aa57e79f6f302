package kik.core.interfaces;

/**
 * Interface for transforming input to some defined output.
 */
public interface StringResolver {
    /**
     * Reset resolver.
     */
    public void reset();

    /**
     *
     * @param input String to resolve.
     * @return The resolved string.
     */
    public String transform(String input);
}
