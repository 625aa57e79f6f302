package kik.core;

import com.fenterex.events.Event;
import com.fenterex.events.EventSource;

import java.util.concurrent.ExecutorService;

import kik.core.interfaces.LifecycleManager;

/**
 * The core's run state. Each start (the first, and each after a pause or stop) fires the start
 * events on the task runner handed to start, so listeners run on the thread that owns the core.
 */
public class LifecycleManagerImpl implements LifecycleManager {
    private final EventSource<Void> startSource = new EventSource<>(this);
    private boolean started;

    @Override
    public Event<Void> getStartEvents() {
        return startSource.getEventStream();
    }

    @Override
    public void start(ExecutorService executorService, TaskRunner taskRunner) {
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
        }
        Runnable fire = new Runnable() {
            @Override
            public void run() {
                startSource.fire(null);
            }
        };
        if (taskRunner != null) {
            taskRunner.run(fire);
        } else {
            fire.run();
        }
    }

    @Override
    public synchronized void pause() {
        started = false;
    }

    @Override
    public synchronized void stop() {
        started = false;
    }
}
