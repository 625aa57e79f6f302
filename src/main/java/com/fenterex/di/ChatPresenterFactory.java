/*
 * Dagger factory for InputPresenter. Each get() constructs a new InputPresenterImpl with no
 * arguments, so every caller receives its own presenter. The PresentationHolder given to create()
 * is checked for null only by an assert, which runs only with assertions enabled.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.presentation.InputPresenter;
import lynx.stock.chat.presentation.InputPresenterImpl;

public final class ChatPresenterFactory implements Factory<InputPresenter> {

  private final PresentationHolder module;

  private ChatPresenterFactory(PresentationHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final InputPresenter get() {
    return Preconditions.checkNotNull(
      new InputPresenterImpl(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputPresenter> create(PresentationHolder module) {
    return new ChatPresenterFactory(module);
  }
}
