package com.fenterex.events;

import com.fenterex.util.ValuePair;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

/**
 * Builds promises from other promises: settled ones, mapped, chained, combined, timed out.
 * A derived promise fails when its source fails and is cancelled when its source is cancelled.
 */
public final class Promises {
    private static final Timer TIMER = new Timer("promise-timeouts", true);

    private Promises() {
    }

    public static <T> Promise<T> resolved(T value) {
        Promise<T> promise = new Promise<>();
        promise.resolve(value);
        return promise;
    }

    public static <T> Promise<T> rejected(Throwable error) {
        Promise<T> promise = new Promise<>();
        promise.fail(error);
        return promise;
    }

    /** Settles the target as the source settles. */
    public static <T> void pipe(Promise<? extends T> source, final Promise<T> target) {
        source.addListener(new PromiseCallback<T>() {
            @Override
            public void succeeded(T result) {
                target.resolve(result);
            }

            @Override
            public void failed(Throwable error) {
                target.fail(error);
            }

            @Override
            public void cancelled() {
                target.cancel();
            }
        });
    }

    /** The source's outcome under the type the caller expects. */
    @SuppressWarnings("unchecked")
    public static <T> Promise<T> wrap(Promise<?> source) {
        Promise<T> promise = new Promise<>();
        pipe((Promise<T>) source, promise);
        return promise;
    }

    public static Promise<Void> toVoid(Promise<?> source) {
        return map(source, new EventMapper<Object, Void>() {
            @Override
            public Void map(Object value) {
                return null;
            }
        });
    }

    /** The mapper's value of the source's result; an exception thrown by the mapper fails it. */
    public static <I, O> Promise<O> map(Promise<? extends I> source, final EventMapper<? super I, ? extends O> mapper) {
        final Promise<O> promise = new Promise<>();
        source.addListener(new PromiseCallback<I>() {
            @Override
            public void succeeded(I result) {
                O mapped;
                try {
                    mapped = mapper.map(result);
                } catch (RuntimeException e) {
                    promise.fail(e);
                    return;
                }
                promise.resolve(mapped);
            }

            @Override
            public void failed(Throwable error) {
                promise.fail(error);
            }

            @Override
            public void cancelled() {
                promise.cancel();
            }
        });
        return promise;
    }

    /** Settles as the promise that the mapper returns for the source's result. */
    public static <I, O> Promise<O> chain(Promise<? extends I> source, final EventMapper<? super I, ? extends Promise<? extends O>> mapper) {
        final Promise<O> promise = new Promise<>();
        source.addListener(new PromiseCallback<I>() {
            @Override
            public void succeeded(I result) {
                Promise<? extends O> next;
                try {
                    next = mapper.map(result);
                } catch (RuntimeException e) {
                    promise.fail(e);
                    return;
                }
                if (next == null) {
                    promise.resolve(null);
                } else {
                    pipe(next, promise);
                }
            }

            @Override
            public void failed(Throwable error) {
                promise.fail(error);
            }

            @Override
            public void cancelled() {
                promise.cancel();
            }
        });
        return promise;
    }

    /** Both results as a pair once both succeed; fails or cancels as soon as either does. */
    public static <A, B> Promise<ValuePair<A, B>> combine(final Promise<A> first, final Promise<B> second) {
        final Promise<ValuePair<A, B>> promise = new Promise<>();
        PromiseCallback<Object> callback = new PromiseCallback<Object>() {
            @Override
            public void succeeded(Object result) {
                if (first.isSucceeded() && second.isSucceeded()) {
                    promise.resolve(new ValuePair<A, B>(first.getResult(), second.getResult()));
                }
            }

            @Override
            public void failed(Throwable error) {
                promise.fail(error);
            }

            @Override
            public void cancelled() {
                promise.cancel();
            }
        };
        first.addListener(callback);
        second.addListener(callback);
        return promise;
    }

    /** The same outcome, with the returned promise's callbacks run on the executor. */
    public static <T> Promise<T> callbackOn(Promise<T> source, final Executor executor) {
        final Promise<T> promise = new Promise<>();
        source.addListener(new PromiseCallback<T>() {
            @Override
            public void done() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (source.isSucceeded()) {
                            promise.resolve(source.getResult());
                        } else if (source.isFailed()) {
                            promise.fail(source.getError());
                        } else {
                            promise.cancel();
                        }
                    }
                });
            }
        });
        return promise;
    }

    /** The same outcome, or a TimeoutException if the source has not settled within the time. */
    public static <T> Promise<T> withTimeout(Promise<T> source, final long timeoutMillis) {
        final Promise<T> promise = new Promise<>();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                promise.fail(new TimeoutException("promise timed out after " + timeoutMillis + " ms"));
            }
        };
        TIMER.schedule(task, timeoutMillis);
        source.addListener(new PromiseCallback<T>() {
            @Override
            public void done() {
                task.cancel();
            }
        });
        pipe(source, promise);
        return promise;
    }

    /** A mapper that applies the given mapper to every value of a map, keeping keys and order. */
    public static <K, I, O> EventMapper<Map<K, I>, Map<K, O>> mapValues(final EventMapper<? super I, ? extends O> mapper) {
        return new EventMapper<Map<K, I>, Map<K, O>>() {
            @Override
            public Map<K, O> map(Map<K, I> values) {
                Map<K, O> mapped = new LinkedHashMap<>();
                if (values != null) {
                    for (Map.Entry<K, I> entry : values.entrySet()) {
                        mapped.put(entry.getKey(), mapper.map(entry.getValue()));
                    }
                }
                return mapped;
            }
        };
    }

    /**
     * Blocks until the promise settles or the time runs out. Returns its result, or null when it
     * failed, was cancelled or did not settle in time.
     */
    public static <T> T awaitResult(Promise<T> promise, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        synchronized (promise) {
            while (!promise.isDone()) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                promise.wait(left);
            }
        }
        return promise.getResult();
    }
}
