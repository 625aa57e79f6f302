package com.fenterex.factory.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.presentation.MediaBarPresenter;
import lynx.stock.chat.presentation.MediaBarPresenterImpl;

/**
 * Provides MediaBarPresenter as a new MediaBarPresenterImpl on every get(). Nothing is injected
 * into it.
 */
public final class ChatPresenterFactory
  implements Factory
{
  private final PresentationModule module;

  private ChatPresenterFactory(PresentationModule module)
  {
    assert module != null;
    this.module = module;
  }

  public static Factory<MediaBarPresenter> createChatPresenter(PresentationModule module)
  {
    return new ChatPresenterFactory(module);
  }

  @Override
  public final Object get()
  {
    MediaBarPresenterImpl mediaBarPresenter = new MediaBarPresenterImpl();
    return (MediaBarPresenter)Preconditions.checkNotNull(mediaBarPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
