/*
 * Empty module object that ProvideCommunicationFactory stores but never reads.
 */
package com.fenterex.di;

public final class CommunicationModule {
}
