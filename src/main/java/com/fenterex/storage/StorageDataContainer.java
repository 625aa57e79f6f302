/*
 * Holds the local store given to it in a final field; it declares no methods of its own.
 */
package com.fenterex.storage;

import com.fenterex.core.cache.DataContainer;

import kik.core.interfaces.LocalStorage;

/**
 * The DataContainer over the client's LocalStorage.
 */
public final class StorageDataContainer implements DataContainer {
    private final LocalStorage storage;

    public StorageDataContainer(LocalStorage storage) {
        this.storage = storage;
    }
}
