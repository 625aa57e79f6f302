package com.fenterex.factory.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.presentation.InputBarPresenter;
import lynx.stock.chat.presentation.InputBarPresenterImpl;

/**
 * Provides InputBarPresenter as a new InputBarPresenterImpl on every get(). No dependencies are
 * passed in.
 */
public final class BasicPresenterFactory
  implements Factory
{
  private final PresentationModule module;

  private BasicPresenterFactory(PresentationModule module)
  {
    assert module != null;
    this.module = module;
  }

  public static Factory<InputBarPresenter> createBasicPresenter(PresentationModule module)
  {
    return new BasicPresenterFactory(module);
  }

  @Override
  public final Object get()
  {
    InputBarPresenterImpl inputBarPresenter = new InputBarPresenterImpl();
    return (InputBarPresenter)Preconditions.checkNotNull(inputBarPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
