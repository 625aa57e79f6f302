/*
 * Builds a new JoinGifTrayHelper on every get() from the ExperimentManager that its provider
 * returns.
 */
package com.fenterex.di;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import lynx.stock.chat.JoinGifTrayHelper;

public final class JoinGifTrayHelperFactory implements dagger.internal.Factory
{
    private final Provider<ExperimentManager> experimentManagerProvider;
    private final GifTrayModule module;

    @Override
    public final Object get()
    {
        ExperimentManager experimentManager = experimentManagerProvider.get();
        // A just-constructed object is never null, so this checkNotNull cannot throw; a failing
        // ExperimentManager provider would throw before it.
        return dagger.internal.Preconditions.checkNotNull(new JoinGifTrayHelper(experimentManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    private JoinGifTrayHelperFactory(final GifTrayModule gifTrayModule, final Provider<ExperimentManager> experimentManagerProvider)
    {
        // Both asserts run only when Java assertions are enabled; with them off, a null provider
        // fails with a NullPointerException on the first get().
        assert (gifTrayModule != null);
        module = gifTrayModule;
        assert (experimentManagerProvider != null);
        this.experimentManagerProvider = experimentManagerProvider;
    }

    public static dagger.internal.Factory<JoinGifTrayHelper> create(final GifTrayModule gifTrayModule, final Provider<ExperimentManager> experimentManagerProvider)
    {
        return new JoinGifTrayHelperFactory(gifTrayModule, experimentManagerProvider);
    }
}
