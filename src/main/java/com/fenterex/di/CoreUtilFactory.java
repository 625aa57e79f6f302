/*
 * Dagger factory for CoreUtil. Each get() calls UtilityModule.provideCoreUtil, which builds a new
 * AttributionIdProvider around the module's Context, so every call returns a fresh object.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.util.CoreUtil;

public final class CoreUtilFactory implements Factory<CoreUtil> {

  private final UtilityModule module;

  private CoreUtilFactory(UtilityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final CoreUtil get() {
    return Preconditions.checkNotNull(
      module.provideCoreUtil(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoreUtil> create(UtilityModule module) {
    return new CoreUtilFactory(module);
  }
}
