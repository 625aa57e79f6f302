/*
 * Dagger factory for SponsoredUsersManager. get() delegates to
 * SponsoredUsersModule.provideSponsoredUsers, which returns the manager built once in the module
 * constructor, so every call yields the same object; a null would raise NullPointerException.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.util.SponsoredUsersManager;

public final class SponsoredUsersFactory implements Factory<SponsoredUsersManager> {

  private final SponsoredUsersModule module;

  private SponsoredUsersFactory(SponsoredUsersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final SponsoredUsersManager get() {
    return Preconditions.checkNotNull(
      module.provideSponsoredUsers(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SponsoredUsersManager> create(SponsoredUsersModule module) {
    return new SponsoredUsersFactory(module);
  }
}
