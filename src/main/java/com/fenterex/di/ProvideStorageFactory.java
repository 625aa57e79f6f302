package com.fenterex.di;

import com.fenterex.storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's Storage, the same object on every call. A null Storage makes get() throw
 * NullPointerException.
 */
public final class ProvideStorageFactory implements Factory<Storage> {
	@SuppressWarnings("unused")
	private final StorageModule2 module;

	@Override
	public final Storage get() {
		return (Storage) Preconditions.checkNotNull(this.module.getStore(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideStorageFactory(StorageModule2 paramStorageModule2) {
		assert ((paramStorageModule2 != null) != false);
		this.module = paramStorageModule2;
	}

	public static Factory<Storage> create(StorageModule2 paramStorageModule2) {
		return new ProvideStorageFactory(paramStorageModule2);
	}
}
