/*
 * Builds a BotProfileRepository from a BotService and an IBotProfileCache and returns it as
 * IBotProfileRepository. Both dependencies are fetched from their Providers only when get() runs,
 * not at construction. Each call constructs a new repository. Whether the service or cache is
 * shared between repositories depends only on what those providers return. The BotModule is kept
 * but never read.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.BotProfileRepository;
import kik.core.chat.profile.IBotProfileCache;
import kik.core.chat.profile.IBotProfileRepository;
import kik.core.xiphias.BotService;

public final class ProvideBotRepositoryFactory implements Factory<IBotProfileRepository> {
	@SuppressWarnings("unused")
	private final BotModule module;
	private final Provider<BotService> botServiceProvider;
	private final Provider<IBotProfileCache> cacheProvider;

	@Override
	public final IBotProfileRepository get() {
		// botServiceProvider.get() is evaluated before cacheProvider.get(), following Java's
		// left-to-right argument order. The null check cannot fail on a new object.
		return Preconditions.checkNotNull(
				new BotProfileRepository(this.botServiceProvider.get(),
						this.cacheProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideBotRepositoryFactory(BotModule botModule,
			Provider<BotService> botServiceProvider,
			Provider<IBotProfileCache> cacheProvider) {
		// These asserts run only with assertions enabled. Without them, a null provider is stored
		// and fails with NullPointerException only when get() calls it.
		assert ((botModule != null) != false);
		this.module = botModule;
		assert ((botServiceProvider != null) != false);
		this.botServiceProvider = botServiceProvider;
		assert ((cacheProvider != null) != false);
		this.cacheProvider = cacheProvider;
	}

	/**
	 * Arguments pass straight to the private constructor in the same order.
	 */
	public static Factory<IBotProfileRepository> create(BotModule botModule,
			Provider<BotService> botServiceProvider,
			Provider<IBotProfileCache> cacheProvider) {
		return new ProvideBotRepositoryFactory(botModule,
				botServiceProvider, cacheProvider);
	}
}
