/*
 * Declares two no-argument boolean queries, one for each device condition named by its method.
 */
package kik.core.interfaces;

public interface BooleanState {
    boolean isOnUnmeteredNetwork();

    boolean isPowerSaveMode();
}
