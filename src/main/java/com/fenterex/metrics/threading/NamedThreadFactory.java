/*
 * Thread factory that gives every thread it creates the same fixed name, made through a static
 * create method; other thread properties are left at Thread's defaults.
 */
package com.fenterex.metrics.threading;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    private final String threadName;

    private NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    public static ThreadFactory create(String threadName) {
        return new NamedThreadFactory(threadName);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.threadName);
    }
}
