/*
 * Dagger factory for CoreStorage that assembles a CoreStorageImpl from two injected providers. It
 * holds the providers rather than their values, so lookup waits until get() runs. Each get() pulls
 * a LocalStorage and an ExperimentManager again and builds a new CoreStorageImpl from them, so
 * this factory never reuses an instance.
 */
package com.fenterex.di;

import com.fenterex.storage.CoreStorageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.roster.CoreStorage;

public final class CoreStorageFactory implements Factory<CoreStorage> {

  private final StorageHolder module;

  private final Provider<LocalStorage> localStorageProvider;

  /**
   * Despite the field name, this provider yields the ExperimentManager.
   */
  private final Provider<ExperimentManager> storageProvider;

  private CoreStorageFactory(
      StorageHolder module, Provider<LocalStorage> localStorageProvider, Provider<ExperimentManager> storageProvider) {
    assert module != null;
    this.module = module;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public final CoreStorage get() {
    // Both providers are resolved before construction, LocalStorage first; if either throws, no
    // CoreStorageImpl is built.
    LocalStorage localStorage = localStorageProvider.get();
    ExperimentManager experimentManager = storageProvider.get();
    return Preconditions.checkNotNull(
      new CoreStorageImpl(localStorage, experimentManager),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoreStorage> create(
      StorageHolder module, Provider<LocalStorage> localStorageProvider, Provider<ExperimentManager> storageProvider) {
    return new CoreStorageFactory(module, localStorageProvider, storageProvider);
  }
}
