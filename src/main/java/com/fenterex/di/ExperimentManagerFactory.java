/*
 * Supplies ExperimentManager by passing a Mixpanel object and the account info, each taken fresh
 * from its provider, to AbTestingModule.provideAbTesting on every get(). A null result turns into
 * a NullPointerException carrying the message shown.
 */
package com.fenterex.di;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.ExperimentManager;

public final class ExperimentManagerFactory implements dagger.internal.Factory
{
    private final Provider<AccountInfo> accountInfoProvider;
    private final AbTestingModule module;
    private final Provider<Mixpanel> mixpanelProvider;

    @Override
    public final Object get()
    {
        // Arguments are evaluated left to right, so the Mixpanel provider is asked before the
        // account-info provider.
        return dagger.internal.Preconditions.checkNotNull(module.provideAbTesting(mixpanelProvider.get(), accountInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ExperimentManagerFactory(final AbTestingModule abTestingModule, final Provider<Mixpanel> mixpanelProvider, final Provider<AccountInfo> accountInfoProvider)
    {
        // These asserts are skipped unless Java assertions are enabled.
        assert (abTestingModule != null);
        module = abTestingModule;
        assert (mixpanelProvider != null);
        this.mixpanelProvider = mixpanelProvider;
        assert (accountInfoProvider != null);
        this.accountInfoProvider = accountInfoProvider;
    }

    public static dagger.internal.Factory<ExperimentManager> create(final AbTestingModule abTestingModule, final Provider<Mixpanel> mixpanelProvider, final Provider<AccountInfo> accountInfoProvider)
    {
        return new ExperimentManagerFactory(abTestingModule, mixpanelProvider, accountInfoProvider);
    }
}
