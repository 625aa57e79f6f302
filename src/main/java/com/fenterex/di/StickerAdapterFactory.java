/*
 * Dagger factory for ItemListProvider that builds a ShuffledStickerPacks from an ExperimentManager
 * and a LocalStorage. Both come from injected providers held as fields, so lookup waits until
 * get() runs. Each get() resolves them again and constructs a new ShuffledStickerPacks, and the
 * factory keeps no instance between calls.
 */
package com.fenterex.di;

import com.zenlafen.stock.stickers.ShuffledStickerPacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ItemListProvider;
import kik.core.interfaces.LocalStorage;

public final class StickerAdapterFactory implements Factory<ItemListProvider> {

  private final StickersHolder module;

  /**
   * Named settingsProvider, but it yields the ExperimentManager.
   */
  private final Provider<ExperimentManager> settingsProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private StickerAdapterFactory(
      StickersHolder module, Provider<ExperimentManager> settingsProvider, Provider<LocalStorage> localStorageProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final ItemListProvider get() {
    // The ExperimentManager is resolved before the LocalStorage, the same order in which the
    // ShuffledStickerPacks constructor takes them.
    ExperimentManager settings = settingsProvider.get();
    LocalStorage localStorage = localStorageProvider.get();
    return Preconditions.checkNotNull(
      new ShuffledStickerPacks(settings, localStorage),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemListProvider> create(
      StickersHolder module, Provider<ExperimentManager> settingsProvider, Provider<LocalStorage> localStorageProvider) {
    return new StickerAdapterFactory(module, settingsProvider, localStorageProvider);
  }
}
