/*
 * Supplies a new BatteryChangeReceiver on each get() and needs no dependencies, so the
 * ReceiverModule is only stored.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.service.BatteryChangeReceiver;

public final class ProvideBatteryReceiverFactory implements Factory<BatteryChangeReceiver> {
	@SuppressWarnings("unused")
	private final ReceiverModule module;

	@Override
	public final BatteryChangeReceiver get() {
		// The null check cannot fail, because the value is a freshly constructed object.
		return Preconditions.checkNotNull(new BatteryChangeReceiver(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideBatteryReceiverFactory(ReceiverModule receiverModule) {
		// This check runs only when assertions are enabled; otherwise a null module is accepted.
		assert ((receiverModule != null) != false);
		this.module = receiverModule;
	}

	public static Factory<BatteryChangeReceiver> create(
			ReceiverModule receiverModule) {
		return new ProvideBatteryReceiverFactory(receiverModule);
	}
}
