package com.fenterex.di;

import com.fenterex.storage.Storage;

/**
 * Holds one Storage from construction, and getStore returns that same instance.
 */
public class StorageModule2 {
	private final Storage store;

	public StorageModule2(Storage paramStorage) {
		this.store = paramStorage;
	}

	public final Storage getStore() {
		return this.store;
	}
}
