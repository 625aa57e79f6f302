/*
 * Holds one Storage given at construction and returns that same reference from getStore, which
 * ProvideStorageFactory reads.
 */
package com.fenterex.di;

import com.fenterex.storage.Storage;

public class AppStorageModule {
	private final Storage store;

	public AppStorageModule(Storage storage) {
		this.store = storage;
	}

	public final Storage getStore() {
		return this.store;
	}
}
