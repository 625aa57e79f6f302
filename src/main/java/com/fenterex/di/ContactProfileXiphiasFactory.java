/*
 * Supplies a XiphiasService by wrapping the ICommunication from its provider in a new
 * XiphiasServiceImpl on every get() call. Nothing is cached, so each call yields a separate
 * service.
 */
package com.fenterex.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.XiphiasService;
import kik.core.xiphias.XiphiasServiceImpl;

public final class ContactProfileXiphiasFactory
  implements Factory
{
  private final ContactProfileModule module;
  private final Provider<ICommunication> communicationProvider;

  /**
   * Reachable only through createXiphiasService; the asserts reject null arguments only when
   * assertions are enabled.
   */
  private ContactProfileXiphiasFactory(ContactProfileModule module, Provider<ICommunication> communicationProvider)
  {
    assert module != null;
    this.module = module;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
  }

  public static Factory<XiphiasService> createXiphiasService(ContactProfileModule module, Provider<ICommunication> communicationProvider)
  {
    return new ContactProfileXiphiasFactory(module, communicationProvider);
  }

  @Override
  public final Object get()
  {
    // The provider is asked once per get() call.
    ICommunication communication = this.communicationProvider.get();
    return Preconditions.checkNotNull(new XiphiasServiceImpl(communication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
