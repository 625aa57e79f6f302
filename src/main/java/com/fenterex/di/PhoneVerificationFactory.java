/*
 * Dagger factory for PhoneVerificationNetworkProvider that builds a new PhoneVerificationClient on
 * every get(). It combines an ICommunication from an injected provider with the running
 * application's package name. Holding the provider instead of its value defers that lookup until
 * get() runs, and nothing is cached between calls.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.ICommunication;

import lynx.stock.challenge.PhoneVerificationClient;
import lynx.stock.challenge.PhoneVerificationNetworkProvider;
import lynx.stock.chat.KikApplication;

public final class PhoneVerificationFactory implements Factory<PhoneVerificationNetworkProvider> {

  private final PresentationHolder module;

  private final javax.inject.Provider<ICommunication> communicationProvider;

  private PhoneVerificationFactory(
      PresentationHolder module, javax.inject.Provider<ICommunication> communicationProvider) {
    assert module != null;
    this.module = module;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public final PhoneVerificationNetworkProvider get() {
    // The provider is resolved before KikApplication.getInstance() is touched; a failure in either
    // surfaces from get(), and no client is created.
    ICommunication communication = communicationProvider.get();
    // The client token is the application's package name, read from KikApplication.getInstance()
    // at call time, not from a provider, so the application must exist before get() runs.
    return Preconditions.checkNotNull(
      new PhoneVerificationClient(communication, KikApplication.getInstance().getPackageName()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneVerificationNetworkProvider> create(
      PresentationHolder module, javax.inject.Provider<ICommunication> communicationProvider) {
    return new PhoneVerificationFactory(module, communicationProvider);
  }
}
