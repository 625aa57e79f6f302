package com.fenterex.events;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that arrives later: it is resolved with a result, failed with an error or cancelled,
 * once. Callbacks run one after another in the order they were added: those added before it
 * settles run when it settles, one added after runs at once, unless callbacks are still being
 * delivered, when it waits behind them and runs on the thread that delivers them.
 */
public class Promise<T> {
    /** Starts the work that settles a promise made by {@link #create(Executor)}. */
    public interface Executor<T> {
        void onPromise(Promise<T> promise);
    }

    private static final int PENDING = 0;
    private static final int SUCCEEDED = 1;
    private static final int FAILED = 2;
    private static final int CANCELLED = 3;

    private int state = PENDING;
    private T result;
    private Throwable error;
    private final List<PromiseCallback<? super T>> callbacks = new ArrayList<>();
    /** Whether a thread is delivering the callbacks of the settled promise. */
    private boolean delivering;

    public Promise() {
    }

    /** A new promise handed to the executor, which settles it. */
    public static <T> Promise<T> create(Executor<T> executor) {
        Promise<T> promise = new Promise<>();
        executor.onPromise(promise);
        return promise;
    }

    public void resolve(T value) {
        settle(SUCCEEDED, value, null);
    }

    public void fail(Throwable throwable) {
        settle(FAILED, null, throwable);
    }

    public void cancel() {
        settle(CANCELLED, null, null);
    }

    public Promise<T> addListener(PromiseCallback<? super T> callback) {
        if (callback == null) {
            return this;
        }
        synchronized (this) {
            callbacks.add(callback);
            if (state == PENDING || delivering) {
                return this;
            }
            delivering = true;
        }
        deliverAll();
        return this;
    }

    /** Same as addListener. */
    public Promise<T> add(PromiseCallback<? super T> callback) {
        return addListener(callback);
    }

    /** Same as addListener. */
    public Promise<T> addCallback(PromiseCallback<? super T> callback) {
        return addListener(callback);
    }

    /** Same as fail. */
    public void reject(Throwable throwable) {
        fail(throwable);
    }

    /** Resolves with no value. */
    public void complete() {
        resolve(null);
    }

    /** Same as resolve. */
    public void completeWith(T value) {
        resolve(value);
    }

    /** Settled: succeeded, failed or cancelled. */
    public boolean isComplete() {
        return isDone();
    }

    public synchronized void removeListener(PromiseCallback<? super T> callback) {
        callbacks.remove(callback);
    }

    /** The result once resolved; null while pending, failed or cancelled. */
    public synchronized T getResult() {
        return result;
    }

    public synchronized Throwable getError() {
        return error;
    }

    public synchronized boolean isDone() {
        return state != PENDING;
    }

    public synchronized boolean isSucceeded() {
        return state == SUCCEEDED;
    }

    public synchronized boolean isFailed() {
        return state == FAILED;
    }

    public synchronized boolean isCancelled() {
        return state == CANCELLED;
    }

    private void settle(int newState, T value, Throwable throwable) {
        synchronized (this) {
            if (state != PENDING) {
                return;
            }
            state = newState;
            result = value;
            error = throwable;
            delivering = true;
            notifyAll();
        }
        deliverAll();
    }

    /** Delivers the waiting callbacks in order, and those added meanwhile, until none is left. */
    private void deliverAll() {
        PromiseCallback<? super T> callback = null;
        try {
            while (true) {
                synchronized (this) {
                    if (callbacks.isEmpty()) {
                        delivering = false;
                        return;
                    }
                    callback = callbacks.remove(0);
                }
                deliver(callback);
                callback = null;
            }
        } finally {
            if (callback != null) {
                // a callback threw: the next one added delivers those still waiting
                synchronized (this) {
                    delivering = false;
                }
            }
        }
    }

    private void deliver(PromiseCallback<? super T> callback) {
        int settled;
        synchronized (this) {
            settled = state;
        }
        if (settled == SUCCEEDED) {
            callback.succeeded(result);
        } else if (settled == FAILED) {
            callback.failed(error);
        } else {
            callback.cancelled();
        }
        callback.done();
    }
}
