/*
 * Dagger factory for PerformanceMetrics that constructs a new instance with no arguments on every
 * get(), so two calls give two separate objects. The constructor is private, so create() is the
 * only way to build the factory.
 */
package com.fenterex.di;

import com.fenterex.performance.metrics.PerformanceMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceMetricsFactory implements Factory<PerformanceMetrics> {

  private final PerformanceHolder module;

  private PerformanceMetricsFactory(PerformanceHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final PerformanceMetrics get() {
    return Preconditions.checkNotNull(
      new PerformanceMetrics(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PerformanceMetrics> create(PerformanceHolder module) {
    return new PerformanceMetricsFactory(module);
  }
}
