/*
 * Dagger factory for StickerPackStore. get() calls StickersModule.provideStickers each time, and
 * that method constructs a new StickerManager with a new Volley request queue per call, so this
 * factory never shares a result.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.StickerPackStore;

public final class StickersFactory implements Factory<StickerPackStore> {

  private final StickersModule module;

  private StickersFactory(StickersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final StickerPackStore get() {
    return Preconditions.checkNotNull(
      module.provideStickers(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StickerPackStore> create(StickersModule module) {
    return new StickersFactory(module);
  }
}
