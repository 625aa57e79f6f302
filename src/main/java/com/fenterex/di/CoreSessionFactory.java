/*
 * Dagger factory for OneTimeUseFlagStore. get() calls CoreSessionModule.provideCoreSession each
 * time, and that method constructs a new OneTimeUseRecordStore per call, so successive results are
 * distinct stores backed by the same ProtoStorage.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.storage.OneTimeUseFlagStore;

public final class CoreSessionFactory implements Factory<OneTimeUseFlagStore> {

  private final CoreSessionModule module;

  private CoreSessionFactory(CoreSessionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final OneTimeUseFlagStore get() {
    return Preconditions.checkNotNull(
      module.provideCoreSession(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OneTimeUseFlagStore> create(CoreSessionModule module) {
    return new CoreSessionFactory(module);
  }
}
