package com.fenterex.util;

import rx.Scheduler;

/** SchedulerUtils' main thread under the name some callers use. */
public final class RxSchedulers
{
    private RxSchedulers()
    {
    }

    public static Scheduler mainThread()
    {
        return SchedulerUtils.mainThread();
    }
}
