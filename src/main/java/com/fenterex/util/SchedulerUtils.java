package com.fenterex.util;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The schedulers view models use: work that touches views runs on the main thread, and
 * applySchedulers moves the upstream work to the io pool and the results back to the main
 * thread.
 */
public final class SchedulerUtils
{
    private SchedulerUtils()
    {
    }

    public static Scheduler mainThread()
    {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler uiScheduler()
    {
        return mainThread();
    }

    public static Scheduler getScheduler()
    {
        return mainThread();
    }

    public static Scheduler scheduler()
    {
        return mainThread();
    }

    public static <T> Observable.Transformer<T, T> applySchedulers()
    {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(mainThread());
    }
}
