/*
 * Holds five collaborators given at construction and combines them with a Mixpanel and an
 * AccountInfo passed to provideAbTesting to build the ExperimentManager. Fields are named after
 * the constructor parameters rather than their types; for example, featureFlags holds the
 * MetricsReporter.
 */
package com.fenterex.di;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Singleton;

import kik.core.abtesting.AbTestProvider;
import kik.core.abtesting.AbTestRegistry;
import kik.core.abtesting.ExperimentManagerImpl;
import kik.core.interfaces.AccountInfo;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ExperimentRecordStore;
import kik.core.interfaces.LifecycleManager;
import kik.core.interfaces.MetricsReporter;

public class AbTestingModule
{
    private ExperimentRecordStore config;
    private AbTestProvider abTestProvider;
    private AbTestRegistry abTestRegistry;
    private LifecycleManager session;
    private MetricsReporter featureFlags;

    public AbTestingModule(
            ExperimentRecordStore configLoader,
            AbTestProvider abTestProvider,
            AbTestRegistry abTestRegistry,
            LifecycleManager session,
            MetricsReporter featureFlags) {
        this.config = configLoader;
        this.abTestProvider = abTestProvider;
        this.abTestRegistry = abTestRegistry;
        this.session = session;
        this.featureFlags = featureFlags;
    }

    @Singleton
    final ExperimentManager provideAbTesting(
            final Mixpanel mixpanel,
            final AccountInfo accountInfo)
    {
        // Each call builds a new ExperimentManagerImpl; the AccountInfo argument sits between the
        // LifecycleManager and the MetricsReporter, so this order must match the constructor when
        // either side changes.
        return new ExperimentManagerImpl(
                config,
                abTestProvider,
                abTestRegistry,
                session,
                accountInfo,
                featureFlags,
                mixpanel);
    }
}
