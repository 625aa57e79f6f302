package com.fenterex.util;

import rx.Observable;

/**
 * The schedulers an image request runs under: SchedulerUtils.applySchedulers.
 */
final class RequestTransformer
{
    private RequestTransformer()
    {
    }

    static <T> Observable.Transformer<T, T> create()
    {
        return SchedulerUtils.applySchedulers();
    }
}
