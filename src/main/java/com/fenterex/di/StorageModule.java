/*
 * Builds one FileLocatorImpl at construction from a name and the data, cache and temp directories,
 * and returns it from every provideStorage() call.
 */
package com.fenterex.di;

import java.io.File;

import kik.core.FileLocatorImpl;
import kik.core.interfaces.FileLocator;

public class StorageModule
{
	
	private final FileLocator storage;
	public StorageModule(String name, File dataDir, File cacheDir, File tempDir)
	{
		this.storage = new FileLocatorImpl(name, dataDir, cacheDir, tempDir);
	}
	
	public final FileLocator provideStorage()
	{
		return this.storage;
	}
}
