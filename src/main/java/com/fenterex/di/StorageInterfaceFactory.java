/*
 * Dagger factory for FileLocator. get() returns the FileLocatorImpl that StorageModule built in
 * its constructor, so every call yields that same locator rather than a new one.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.FileLocator;

public final class StorageInterfaceFactory implements Factory<FileLocator> {

  private final StorageModule module;

  private StorageInterfaceFactory(StorageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final FileLocator get() {
    return Preconditions.checkNotNull(
      module.provideStorage(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileLocator> create(StorageModule module) {
    return new StorageInterfaceFactory(module);
  }
}
