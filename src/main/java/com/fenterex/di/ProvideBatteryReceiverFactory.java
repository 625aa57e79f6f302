package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.chat.service.BatteryChangeReceiver;

/**
 * Creates a new BatteryChangeReceiver with no dependencies on every get(). Callers holding
 * separate results do not share one receiver.
 */
public final class ProvideBatteryReceiverFactory implements Factory<BatteryChangeReceiver> {
	@SuppressWarnings("unused")
	private final ReceiverModule module;

	@Override
	public final BatteryChangeReceiver get() {
		return (BatteryChangeReceiver) Preconditions.checkNotNull(new BatteryChangeReceiver(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideBatteryReceiverFactory(ReceiverModule paramReceiverModule) {
		assert ((paramReceiverModule != null) != false);
		this.module = paramReceiverModule;
	}

	public static Factory<BatteryChangeReceiver> create(
			ReceiverModule paramReceiverModule) {
		return new ProvideBatteryReceiverFactory(paramReceiverModule);
	}
}
