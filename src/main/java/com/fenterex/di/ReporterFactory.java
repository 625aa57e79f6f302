/*
 * Dagger factory for IReporter. Each get() calls ReporterModule.provideReporter, which builds a
 * new Reporter around the module's Context, so repeated calls return distinct reporters; a null
 * result would raise NullPointerException.
 */
package com.fenterex.di;

import com.elrorel.kik.analytics.IReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReporterFactory implements Factory<IReporter> {

  private final ReporterModule module;

  private ReporterFactory(ReporterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final IReporter get() {
    return Preconditions.checkNotNull(
      module.provideReporter(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IReporter> create(ReporterModule module) {
    return new ReporterFactory(module);
  }
}
