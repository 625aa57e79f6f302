/*
 * Supplies a new BotProfileCache, typed as IBotProfileCache, on each get(), so separate calls give
 * separate caches. The BotModule is stored but unused.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.chat.profile.BotProfileCache;
import kik.core.chat.profile.IBotProfileCache;

public final class ProvideBotProfileCacheFactory implements Factory<IBotProfileCache> {
	@SuppressWarnings("unused")
	private final BotModule module;

	@Override
	public final IBotProfileCache get() {
		return Preconditions.checkNotNull(new BotProfileCache(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideBotProfileCacheFactory(BotModule botModule) {
		assert ((botModule != null) != false);
		this.module = botModule;
	}

	/**
	 * The constructor is private, so instances come only from this static method.
	 */
	public static Factory<IBotProfileCache> create(
			BotModule botModule) {
		return new ProvideBotProfileCacheFactory(botModule);
	}
}
