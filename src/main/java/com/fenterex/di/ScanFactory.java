/*
 * Dagger factory for ScanManager. get() returns the manager ScanModule built in its constructor,
 * so every call yields the same instance; if that manager were null, each call would fail.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.scan.ScanManager;

public final class ScanFactory implements Factory<ScanManager> {

  private final ScanModule module;

  private ScanFactory(ScanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final ScanManager get() {
    return Preconditions.checkNotNull(
      module.provideScan(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanManager> create(ScanModule module) {
    return new ScanFactory(module);
  }
}
