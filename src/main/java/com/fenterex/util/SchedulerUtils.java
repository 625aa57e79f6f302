package com.fenterex.util;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * The schedulers view models use: work that touches views runs on the main thread, and
 * applySchedulers moves the upstream work to the io pool and the results back to the main
 * thread. mainThread runs an action at once when it is already on the main thread, so a list
 * changed there reaches its adapter before the next layout reads the list.
 */
public final class SchedulerUtils
{
    private SchedulerUtils()
    {
    }

    private static final Scheduler MAIN = new Scheduler()
    {
        @Override
        public Worker createWorker()
        {
            final Worker posted = AndroidSchedulers.mainThread().createWorker();
            return new Worker()
            {
                @Override
                public Subscription schedule(Action0 action)
                {
                    if (Looper.myLooper() != Looper.getMainLooper() || posted.isUnsubscribed()) {
                        return posted.schedule(action);
                    }
                    action.call();
                    return Subscriptions.unsubscribed();
                }

                @Override
                public Subscription schedule(Action0 action, long delay, TimeUnit unit)
                {
                    return posted.schedule(action, delay, unit);
                }

                @Override
                public void unsubscribe()
                {
                    posted.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed()
                {
                    return posted.isUnsubscribed();
                }
            };
        }
    };

    public static Scheduler mainThread()
    {
        return MAIN;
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
