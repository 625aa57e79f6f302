package kik.core;

/**
 * Runs the core's tasks on the thread that owns them (the main thread in the app).
 */
public interface TaskRunner {
    void run(Runnable task);
}
