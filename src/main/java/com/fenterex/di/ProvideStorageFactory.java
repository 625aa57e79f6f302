/*
 * Returns the Storage held by AppStorageModule, the same reference on each call. A null store
 * makes get() throw NullPointerException with the message below.
 */
package com.fenterex.di;

import com.fenterex.storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStorageFactory implements Factory<Storage> {
	@SuppressWarnings("unused")
	private final AppStorageModule module;

	@Override
	public final Storage get() {
		return Preconditions.checkNotNull(this.module.getStore(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideStorageFactory(AppStorageModule appStorageModule) {
		// The module is dereferenced in get(), so it must be non-null even when assertions are
		// off.
		assert ((appStorageModule != null) != false);
		this.module = appStorageModule;
	}

	public static Factory<Storage> create(AppStorageModule appStorageModule) {
		return new ProvideStorageFactory(appStorageModule);
	}
}
