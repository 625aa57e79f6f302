/*
 * Dagger factory for HttpManager that delegates get to a static accessor, so every call yields
 * whatever that accessor returns; a null result throws NullPointerException.
 */
package com.fenterex.di;

import lynx.stock.net.http.HttpManager;

public final class HttpFactory implements dagger.internal.Factory<HttpManager>{

    private final HttpModule module;

    @Override
    public final HttpManager get()
    {
        return dagger.internal.Preconditions.checkNotNull(
                HttpManager.getInstance(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private HttpFactory(HttpModule module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<HttpManager> create(HttpModule module) {
        return new HttpFactory(module);
    }
}
