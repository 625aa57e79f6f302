/*
 * Dagger factory for TemporaryBanManager. get() calls
 * TemporaryBanModule.provideTemporaryBanManager, which returns the manager created once in the
 * module constructor, so every call hands out that one instance and never a new one.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.challenge.TemporaryBanManager;

public final class TemporaryBanFactory implements Factory<TemporaryBanManager> {

  private final TemporaryBanModule module;

  private TemporaryBanFactory(TemporaryBanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final TemporaryBanManager get() {
    return Preconditions.checkNotNull(
      module.provideTemporaryBanManager(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemporaryBanManager> create(TemporaryBanModule module) {
    return new TemporaryBanFactory(module);
  }
}
