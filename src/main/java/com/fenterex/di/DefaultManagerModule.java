/*
 * Empty marker object passed to DefaultManagerFactory and kept by it.
 */
package com.fenterex.di;

public final class DefaultManagerModule
{
}
