/*
 * Declares start, pause and stop. start receives an ExecutorService and a TaskRunner, and a void
 * Event signals starts.
 */
package kik.core.interfaces;

import com.fenterex.events.Event;

import java.util.concurrent.ExecutorService;

import kik.core.TaskRunner;

public interface LifecycleManager {
    Event<Void> getStartEvents();

    void start(ExecutorService executorService, TaskRunner taskRunner);

    void pause();

    void stop();
}
