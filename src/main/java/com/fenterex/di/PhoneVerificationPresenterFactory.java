/*
 * Dagger factory for PhoneVerificationPresenter. Each get() constructs a new
 * PhoneVerificationPresenterImpl with no arguments, so no two callers share a presenter through
 * this factory. The PresentationHolder given to create() is stored, and its null check is an
 * assert that runs only with assertions enabled.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.presentation.PhoneVerificationPresenter;
import lynx.stock.chat.presentation.PhoneVerificationPresenterImpl;

public final class PhoneVerificationPresenterFactory implements Factory<PhoneVerificationPresenter> {

  private final PresentationHolder module;

  private PhoneVerificationPresenterFactory(PresentationHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final PhoneVerificationPresenter get() {
    return Preconditions.checkNotNull(
      new PhoneVerificationPresenterImpl(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneVerificationPresenter> create(PresentationHolder module) {
    return new PhoneVerificationPresenterFactory(module);
  }
}
