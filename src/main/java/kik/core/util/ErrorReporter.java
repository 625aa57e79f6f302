package kik.core.util;

/**
 * Takes errors that should be reported but not stop the program.
 */
public interface ErrorReporter {
    void report(Throwable throwable);
}
