/*
 * Empty final class; CoreStorageFactory.create takes an instance and keeps it.
 */
package com.fenterex.di;

public final class StorageHolder
{
}
