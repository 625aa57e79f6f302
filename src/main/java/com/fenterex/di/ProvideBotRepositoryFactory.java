package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.BotProfileRepository;
import kik.core.chat.profile.IBotProfileCache;
import kik.core.chat.profile.IBotProfileRepository;
import kik.core.xiphias.BotService;

/**
 * Builds a new BotProfileRepository per get() from a BotService and an IBotProfileCache. This
 * factory holds no cache, so sharing depends on the provider passed in.
 */
public final class ProvideBotRepositoryFactory implements Factory<IBotProfileRepository> {
	@SuppressWarnings("unused")
	private final BotModule module;
	private final Provider<BotService> xiphiasProvider;
	private final Provider<IBotProfileCache> cacheProvider;

	/**
	 * The service comes before the cache, matching the constructor's order.
	 */
	@Override
	public final IBotProfileRepository get() {
		return (IBotProfileRepository) Preconditions.checkNotNull(
				new BotProfileRepository(this.xiphiasProvider.get(),
						this.cacheProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideBotRepositoryFactory(BotModule paramBotModule,
			Provider<BotService> paramProvider1,
			Provider<IBotProfileCache> paramProvider2) {
		assert ((paramBotModule != null) != false);
		this.module = paramBotModule;
		assert ((paramProvider1 != null) != false);
		this.xiphiasProvider = paramProvider1;
		assert ((paramProvider2 != null) != false);
		this.cacheProvider = paramProvider2;
	}

	public static Factory<IBotProfileRepository> create(BotModule paramBotModule,
			Provider<BotService> paramProvider1,
			Provider<IBotProfileCache> paramProvider2) {
		return new ProvideBotRepositoryFactory(paramBotModule,
				paramProvider1, paramProvider2);
	}
}
