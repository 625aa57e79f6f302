package com.fenterex.di;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import lynx.stock.chat.JoinGifTrayHelper;

/**
 * Each get constructs a new JoinGifTrayHelper, using the ExperimentManager the provider returns at
 * that time.
 */
public final class JoinGifTrayHelperFactory implements a.a.b
{
    private final Provider<ExperimentManager> experimentManagerProvider;
    private final GifTrayModule module;

    @Override
    public final Object get()
    {
        ExperimentManager experimentmanager = (ExperimentManager)experimentManagerProvider.get();
        return (JoinGifTrayHelper)a.a.c.a(new JoinGifTrayHelper(experimentmanager), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The asserts run only when assertions are enabled at runtime.
     */
    private JoinGifTrayHelperFactory(final GifTrayModule gifTrayModule, final Provider<ExperimentManager> provider)
    {
        assert (gifTrayModule != null);
        module = gifTrayModule;
        assert (provider != null);
        experimentManagerProvider = provider;
    }

    public static a.a.b<JoinGifTrayHelper> create(final GifTrayModule gifTrayModule, final Provider<ExperimentManager> provider)
    {
        return new JoinGifTrayHelperFactory(gifTrayModule, provider);
    }
}
