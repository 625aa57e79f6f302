/*
 * Empty module instance that StorageFactory and XiphiasFactory require and store.
 */
package com.fenterex.di;

public final class CoreModule
{
}
