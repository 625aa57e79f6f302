/*
 * Dagger factory for XiphiasService. Each get() resolves the injected ICommunication provider and
 * passes its value to the static XiphiasServiceModule.provideXiphias. That method constructs a new
 * XiphiasServiceImpl per call, so no service is reused here.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.XiphiasService;

public final class XiphiasServiceFactory implements Factory<XiphiasService> {

  private final XiphiasServiceModule module;

  private final javax.inject.Provider<ICommunication> communicationProvider;

  private XiphiasServiceFactory(XiphiasServiceModule module, javax.inject.Provider<ICommunication> communicationProvider) {
    assert module != null;
    this.module = module;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public final XiphiasService get() {
    // provideXiphias is static, so this call goes through the class rather than the stored module
    // instance.
    return Preconditions.checkNotNull(
      XiphiasServiceModule.provideXiphias(
        communicationProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<XiphiasService> create(XiphiasServiceModule module, javax.inject.Provider<ICommunication> communicationProvider) {
    return new XiphiasServiceFactory(module, communicationProvider);
  }
}
