/*
 * Dagger factory for BooleanState. Each get() calls UtilityModule.provideUtilInterface, which
 * builds a fresh BooleanStateImpl around the module's Context, so two get() calls give two
 * distinct objects sharing one Context.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.BooleanState;

public final class BooleanStateFactory implements Factory<BooleanState> {

  private final UtilityModule module;

  private BooleanStateFactory(UtilityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final BooleanState get() {
    return Preconditions.checkNotNull(
      module.provideUtilInterface(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanState> create(UtilityModule module) {
    return new BooleanStateFactory(module);
  }
}
