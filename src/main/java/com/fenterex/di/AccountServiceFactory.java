/*
 * Dagger factory supplying XiphiasServiceModule's AccountService. The module returns the service
 * it was built with, so every get() yields that same object, and if that object is null each call
 * fails here with NullPointerException.
 */
package com.fenterex.di;

import com.fenterex.core.account.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountServiceFactory implements Factory<AccountService> {

  private final XiphiasServiceModule module;

  private AccountServiceFactory(XiphiasServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final AccountService get() {
    return Preconditions.checkNotNull(
      module.provideAccountService(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountService> create(XiphiasServiceModule module) {
    return new AccountServiceFactory(module);
  }
}
