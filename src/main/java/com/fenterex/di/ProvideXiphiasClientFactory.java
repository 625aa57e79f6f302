package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.BotService;
import kik.core.xiphias.BotServiceImpl;

/**
 * Supplies BotService. Each get() wraps the ICommunication in a new BotServiceImpl, so the null
 * check cannot fail.
 */
public final class ProvideXiphiasClientFactory implements Factory<BotService> {
	@SuppressWarnings("unused")
	private final BotModule module;
	private final Provider<ICommunication> communicationProvider;

	@Override
	public final BotService get() {
		return (BotService) Preconditions.checkNotNull(
				new BotServiceImpl(this.communicationProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideXiphiasClientFactory(BotModule paramBotModule,
			Provider<ICommunication> paramProvider) {
		assert ((paramBotModule != null) != false);
		this.module = paramBotModule;
		assert ((paramProvider != null) != false);
		this.communicationProvider = paramProvider;
	}

	public static Factory<BotService> create(BotModule paramBotModule,
			Provider<ICommunication> paramProvider) {
		return new ProvideXiphiasClientFactory(paramBotModule, paramProvider);
	}
}
