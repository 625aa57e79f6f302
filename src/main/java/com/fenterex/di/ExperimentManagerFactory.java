package com.fenterex.di;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.ExperimentManager;

/**
 * Builds the ExperimentManager through AbTestingModule.provideAbTesting. Mixpanel and AccountInfo
 * are fetched from their providers on every get.
 */
public final class ExperimentManagerFactory implements dagger.internal.Factory
{
    private final Provider<AccountInfo> accountInfoProvider;
    private final AbTestingModule module;
    private final Provider<Mixpanel> mixpanelProvider;

    /**
     * Every call goes back to the module. Whether the result is shared depends on provideAbTesting
     * and on the providers.
     */
    @Override
    public final Object get()
    {
        return (ExperimentManager)dagger.internal.Preconditions.checkNotNull(module.provideAbTesting((Mixpanel)mixpanelProvider.get(), (AccountInfo)accountInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ExperimentManagerFactory(final AbTestingModule abTestingModule, final Provider<Mixpanel> provider, final Provider<AccountInfo> provider1)
    {
        // Assert statements are evaluated only when assertions are enabled at runtime.
        assert (abTestingModule != null);
        module = abTestingModule;
        assert (provider != null);
        mixpanelProvider = provider;
        assert (provider1 != null);
        accountInfoProvider = provider1;
    }

    public static dagger.internal.Factory<ExperimentManager> create(final AbTestingModule abTestingModule, final Provider<Mixpanel> provider, final Provider<AccountInfo> provider1)
    {
        return new ExperimentManagerFactory(abTestingModule, provider, provider1);
    }
}
