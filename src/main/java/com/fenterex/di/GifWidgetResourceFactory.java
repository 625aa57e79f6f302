/*
 * Exposes the GifWidgetResourceProvider held by a GifWidgetResourceModule as a Dagger Factory:
 * create wraps a module, and each get() asks that module for its provider.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.util.GifWidgetResourceProvider;

public final class GifWidgetResourceFactory implements Factory<GifWidgetResourceProvider> {

  private final GifWidgetResourceModule module;

  private GifWidgetResourceFactory(GifWidgetResourceModule module) {
    // The assert only runs with assertions enabled; otherwise a null module is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final GifWidgetResourceProvider get() {
    // Always the GifWidgetResourceProvider injected into GifWidgetResourceModule; a null one throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
      module.provideUtil(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static Factory<GifWidgetResourceProvider> create(GifWidgetResourceModule module) {
    return new GifWidgetResourceFactory(module);
  }
}
