/*
 * Delivers each fired event by handing the executor one task per listener, so fire returns without
 * waiting for listeners, which run on the executor's threads in whatever order it runs the tasks.
 */
package com.fenterex.events;

import java.util.concurrent.Executor;

/**
 * An {@link EventSource} whose listeners are called on the given executor.
 */
public class ExecutorEventSource<T> extends EventSource<T> {
    private final Executor executor;

    public ExecutorEventSource(Object sender, Executor executor) {
        super(sender);
        this.executor = executor;
    }

    @Override
    protected void deliver(final EventListener<? super T> listener, final Object sender, final T value) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(sender, value);
            }
        });
    }
}
