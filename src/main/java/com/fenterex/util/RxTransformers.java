package com.fenterex.util;

import rx.Observable;

/** SchedulerUtils' transformer under the name some callers use. */
public final class RxTransformers
{
    private RxTransformers()
    {
    }

    public static <T> Observable.Transformer<T, T> applySchedulers()
    {
        return SchedulerUtils.applySchedulers();
    }
}
