/*
 * Supplies MetricsPipeline by resolving AccountInfo and FileLocator from their providers and
 * calling MetricsPipelineModule.provideMetricsPipeline on every get(). That method builds a whole
 * new uploader chain on each call, so this factory keeps no single pipeline, and each call builds
 * its own store over the same "metrics-upload" directory.
 */
package com.fenterex.di;

import com.fenterex.metrics.dispatch.MetricsPipeline;

import javax.inject.Provider;

import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.FileLocator;

public final class MetricsPipelineFactory implements dagger.internal.Factory
{
    private final Provider<AccountInfo> accountInfoProvider;
    private final Provider<FileLocator> fileLocatorProvider;
    private final MetricsPipelineModule module;

    @Override
    public final Object get()
    {
        // AccountInfo is resolved before FileLocator; a null pipeline would turn into a
        // NullPointerException, but the module returns a newly built one every time.
        return dagger.internal.Preconditions.checkNotNull(module.provideMetricsPipeline(accountInfoProvider.get(), fileLocatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MetricsPipelineFactory(final MetricsPipelineModule metricsPipelineModule, final Provider<AccountInfo> accountInfoProvider, final Provider<FileLocator> fileLocatorProvider)
    {
        assert (metricsPipelineModule != null);
        module = metricsPipelineModule;
        assert (accountInfoProvider != null);
        this.accountInfoProvider = accountInfoProvider;
        assert (fileLocatorProvider != null);
        this.fileLocatorProvider = fileLocatorProvider;
    }

    public static dagger.internal.Factory<MetricsPipeline> create(final MetricsPipelineModule metricsPipelineModule, final Provider<AccountInfo> accountInfoProvider, final Provider<FileLocator> fileLocatorProvider)
    {
        return new MetricsPipelineFactory(metricsPipelineModule, accountInfoProvider, fileLocatorProvider);
    }
}
