package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies whatever StickerStoreVisitModule.provideStickerStoreVisitStore returns, calling it again on every get().
 */
public final class CoreFactory implements Factory<kik.core.storage.StickerStoreVisitStore> {

  private final StickerStoreVisitModule module;

  private CoreFactory(StickerStoreVisitModule module) {
    // Checked only with assertions enabled; otherwise a null module fails later inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final kik.core.storage.StickerStoreVisitStore get() {
    // A null from provideStickerStoreVisitStore throws NullPointerException here instead of being passed on.
    return Preconditions.checkNotNull(
      module.provideStickerStoreVisitStore(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<kik.core.storage.StickerStoreVisitStore> create(StickerStoreVisitModule module) {
    return new CoreFactory(module);
  }
}
