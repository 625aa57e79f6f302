/*
 * Dagger factory for ContextUtility. Each get() goes through UtilityModule.provideContextUtility,
 * which wraps the module's Context in a new ContextUtilityImpl, so repeated calls yield distinct
 * objects sharing one Context.
 */
package com.fenterex.di;

import com.fenterex.util.ContextUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextUtilityFactory implements Factory<ContextUtility> {

  private final UtilityModule module;

  private ContextUtilityFactory(UtilityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final ContextUtility get() {
    return Preconditions.checkNotNull(
      module.provideContextUtility(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContextUtility> create(UtilityModule module) {
    return new ContextUtilityFactory(module);
  }
}
