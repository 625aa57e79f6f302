/*
 * Wires SearchBarPresenter for Dagger: createChatPresenter stores a PresentationModule, and get()
 * constructs the implementation directly without calling into that module.
 */
package com.fenterex.factory.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.presentation.SearchBarPresenter;
import lynx.stock.chat.presentation.SearchBarPresenterImpl;

/**
 * Provides SearchBarPresenter as a new SearchBarPresenterImpl on every get(). Nothing is injected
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

  public static Factory<SearchBarPresenter> createChatPresenter(PresentationModule module)
  {
    return new ChatPresenterFactory(module);
  }

  @Override
  public final Object get()
  {
    SearchBarPresenterImpl searchBarPresenter = new SearchBarPresenterImpl();
    // The cast matches the type this factory is declared to supply, and checkNotNull cannot fail
    // on a new object.
    return (SearchBarPresenter)Preconditions.checkNotNull(searchBarPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
