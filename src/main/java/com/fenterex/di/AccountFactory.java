/*
 * Dagger factory that supplies the RosterCache returned by AccountModule.provideAccount, asking
 * the module anew on each get() and turning a null result into a NullPointerException; instances
 * come only from create().
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.roster.RosterCache;

public final class AccountFactory implements Factory<RosterCache> {

  private final AccountModule module;

  private AccountFactory(AccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final RosterCache get() {
    return Preconditions.checkNotNull(
      module.provideAccount(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RosterCache> create(AccountModule module) {
    return new AccountFactory(module);
  }
}
