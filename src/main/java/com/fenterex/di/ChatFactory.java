/*
 * Dagger factory for AppForegroundSource that constructs a new ForegroundTracker on every get(),
 * so results are not shared between calls. create() takes a MetricsHolder, and the constructor
 * checks it for null only when assertions are enabled.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.AppForegroundSource;
import lynx.stock.chat.ForegroundTracker;

public final class ChatFactory implements Factory<AppForegroundSource> {

  private final MetricsHolder module;

  private ChatFactory(MetricsHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final AppForegroundSource get() {
    return Preconditions.checkNotNull(
      new ForegroundTracker(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppForegroundSource> create(MetricsHolder module) {
    return new ChatFactory(module);
  }
}
