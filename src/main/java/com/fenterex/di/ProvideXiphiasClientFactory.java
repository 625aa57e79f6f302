/*
 * Creates a BotServiceImpl over the ICommunication from its provider and returns it as BotService.
 * Each get() makes a new service, and BotModule is only stored.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.BotService;
import kik.core.xiphias.BotServiceImpl;

public final class ProvideXiphiasClientFactory implements Factory<BotService> {
	@SuppressWarnings("unused")
	private final BotModule module;
	private final Provider<ICommunication> communicationProvider;

	@Override
	public final BotService get() {
		// communicationProvider is queried on every call, so each service uses whatever instance
		// that provider gives at that moment. The null check cannot fail on a new object.
		return Preconditions.checkNotNull(
				new BotServiceImpl(this.communicationProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideXiphiasClientFactory(BotModule botModule,
			Provider<ICommunication> communicationProvider) {
		// These checks run only with assertions enabled; otherwise a null provider fails at get().
		assert ((botModule != null) != false);
		this.module = botModule;
		assert ((communicationProvider != null) != false);
		this.communicationProvider = communicationProvider;
	}

	public static Factory<BotService> create(BotModule botModule,
			Provider<ICommunication> communicationProvider) {
		return new ProvideXiphiasClientFactory(botModule, communicationProvider);
	}
}
