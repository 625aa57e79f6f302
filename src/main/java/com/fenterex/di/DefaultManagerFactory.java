/*
 * Supplies a DeepLinkManager built with no arguments, a new one on every get() call, with no
 * dependencies drawn from providers.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.manager.DeepLinkManager;

public final class DefaultManagerFactory
  implements Factory
{
  private final DefaultManagerModule module;

  /**
   * Reachable only through createDefaultManager; the assert checks the module only when assertions
   * are enabled.
   */
  private DefaultManagerFactory(DefaultManagerModule module)
  {
    assert module != null;
    this.module = module;
  }

  public static Factory<DeepLinkManager> createDefaultManager(DefaultManagerModule module)
  {
    return new DefaultManagerFactory(module);
  }

  @Override
  public final Object get()
  {
    DeepLinkManager deepLinkManager = new DeepLinkManager();
    return Preconditions.checkNotNull(deepLinkManager, "Cannot return null from a non-@Nullable @Provides method");
  }
}
