package com.fenterex.core.cache;

/**
 * A container of the client's stored data, as StorageFactory provides it.
 */
public interface DataContainer {
}
