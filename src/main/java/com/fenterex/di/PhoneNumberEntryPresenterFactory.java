/*
 * Dagger factory for PhoneNumberEntryPresenter. Each get() constructs a new
 * PhoneNumberEntryPresenterImpl with no arguments, so every caller gets its own presenter.
 * create() stores the PresentationHolder passed to it, and its null check is an assert that runs
 * only with assertions enabled.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.presentation.PhoneNumberEntryPresenter;
import lynx.stock.chat.presentation.PhoneNumberEntryPresenterImpl;

public final class PhoneNumberEntryPresenterFactory implements Factory<PhoneNumberEntryPresenter> {

  private final PresentationHolder module;

  private PhoneNumberEntryPresenterFactory(PresentationHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final PhoneNumberEntryPresenter get() {
    return Preconditions.checkNotNull(
      new PhoneNumberEntryPresenterImpl(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneNumberEntryPresenter> create(PresentationHolder module) {
    return new PhoneNumberEntryPresenterFactory(module);
  }
}
