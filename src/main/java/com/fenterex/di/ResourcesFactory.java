/*
 * Dagger factory for Android Resources. get() returns whatever ResourcesModule was constructed
 * with, the same object every time, and throws NullPointerException on each call if that was null.
 */
package com.fenterex.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<Resources> {

  private final ResourcesModule module;

  private ResourcesFactory(ResourcesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Resources get() {
    return Preconditions.checkNotNull(
      module.provideResources(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(ResourcesModule module) {
    return new ResourcesFactory(module);
  }
}
