/*
 * Dagger factory for the OnDemandCaptchaManager held by ChallengeModule. The module builds that
 * manager once in its constructor, so every get() returns the same object, and the null check only
 * guards what provideChallenge returns.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.challenge.OnDemandCaptchaManager;

public final class ChallengeFactory implements Factory<OnDemandCaptchaManager> {

  private final ChallengeModule module;

  private ChallengeFactory(ChallengeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final OnDemandCaptchaManager get() {
    return Preconditions.checkNotNull(
      module.provideChallenge(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnDemandCaptchaManager> create(ChallengeModule module) {
    return new ChallengeFactory(module);
  }
}
