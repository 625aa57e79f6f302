package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.util.GifWidgetResourceProvider;

public final class UtilFactory2 implements Factory<GifWidgetResourceProvider> {

  private final UtilModule2 module;

  private UtilFactory2(UtilModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final GifWidgetResourceProvider get() {
    // Always the GifWidgetResourceProvider injected into UtilModule2; a null one throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
      module.provideUtil(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GifWidgetResourceProvider> create(UtilModule2 module) {
    return new UtilFactory2(module);
  }
}
