/*
 * Meets Dagger's Factory contract for the address-book matching opt-in presenter:
 * createBasicPresenter wraps a PresentationModule, and get() builds the implementation and returns
 * it as the interface type.
 */
package com.fenterex.factory.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.presentation.AddressBookMatchingOptInPresenter;
import lynx.stock.chat.presentation.AddressBookMatchingOptInPresenterImpl;

/**
 * Provides AddressBookMatchingOptInPresenter as a new AddressBookMatchingOptInPresenterImpl on
 * every get(). No dependencies are passed in.
 */
public final class BasicPresenterFactory
  implements Factory
{
  private final PresentationModule module;

  /**
   * Private; the assert on the module runs only when assertions are enabled.
   */
  private BasicPresenterFactory(PresentationModule module)
  {
    assert module != null;
    this.module = module;
  }

  public static Factory<AddressBookMatchingOptInPresenter> createBasicPresenter(PresentationModule module)
  {
    return new BasicPresenterFactory(module);
  }

  @Override
  public final Object get()
  {
    AddressBookMatchingOptInPresenterImpl optInPresenter = new AddressBookMatchingOptInPresenterImpl();
    // checkNotNull passes because the object was just constructed, and the cast narrows it to the
    // interface this factory advertises.
    return (AddressBookMatchingOptInPresenter)Preconditions.checkNotNull(optInPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
