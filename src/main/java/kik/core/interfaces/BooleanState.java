package kik.core.interfaces;

public interface BooleanState {
    boolean isEnabled();

    boolean isPaused();
}
