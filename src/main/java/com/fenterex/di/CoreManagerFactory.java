/*
 * Turns the ExperimentManager from its provider into a DraftMessageCache, which is exposed through
 * the MessageCache type. createCoreManager stores the provider, and get() reads it again on each
 * call.
 */
package com.fenterex.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.ExperimentManager;
import kik.core.manager.MessageCache;
import kik.core.manager.DraftMessageCache;

/**
 * Provides MessageCache backed by DraftMessageCache. Every get() makes a separate cache, so sharing
 * one cache relies on scoping outside this class.
 */
public final class CoreManagerFactory
  implements Factory
{
  private final CoreManagerModule module;
  private final Provider<ExperimentManager> experimentManagerProvider;

  /**
   * Private constructor behind createCoreManager; the asserts guard against null only when
   * assertions are enabled.
   */
  private CoreManagerFactory(CoreManagerModule module, Provider<ExperimentManager> experimentManagerProvider)
  {
    assert module != null;
    this.module = module;
    assert experimentManagerProvider != null;
    this.experimentManagerProvider = experimentManagerProvider;
  }

  public static Factory<MessageCache> createCoreManager(CoreManagerModule module, Provider<ExperimentManager> experimentManagerProvider)
  {
    return new CoreManagerFactory(module, experimentManagerProvider);
  }

  @Override
  public final Object get()
  {
    ExperimentManager experimentManager = this.experimentManagerProvider.get();
    // The experiment manager is handed to the cache at construction, so each cache keeps whichever
    // instance the provider returned for that call.
    DraftMessageCache messageCache = new DraftMessageCache(experimentManager);
    return Preconditions.checkNotNull(messageCache, "Cannot return null from a non-@Nullable @Provides method");
  }
}
