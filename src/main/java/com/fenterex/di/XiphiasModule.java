/*
 * Empty module instance that XiphiasChannelFactory requires and stores.
 */
package com.fenterex.di;

public final class XiphiasModule
{
}
