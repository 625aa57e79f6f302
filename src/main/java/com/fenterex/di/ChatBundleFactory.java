/*
 * Dagger factory for StickerStore. get() asks ChatBundleModule.provideChatBundle, which returns
 * the store the module built in its constructor, so every call yields that one instance or fails
 * on null.
 */
package com.fenterex.di;

import com.zenlafen.stock.sticker.StickerStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBundleFactory implements Factory<StickerStore> {

  private final ChatBundleModule module;

  private ChatBundleFactory(ChatBundleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final StickerStore get() {
    return Preconditions.checkNotNull(
      module.provideChatBundle(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StickerStore> create(ChatBundleModule module) {
    return new ChatBundleFactory(module);
  }
}
