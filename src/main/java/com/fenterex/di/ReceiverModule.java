/*
 * Empty module object that ProvideBatteryReceiverFactory stores but never reads.
 */
package com.fenterex.di;

public final class ReceiverModule {
}
