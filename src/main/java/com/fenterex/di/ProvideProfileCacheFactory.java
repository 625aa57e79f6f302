package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.AppComponent;
import kik.core.chat.profile.CurrentUserProfileCache;
import kik.core.chat.profile.ProfileCache;
import kik.core.interfaces.IStorage;

/**
 * Each get() creates a new CurrentUserProfileCache from the AppComponent and IStorage, so
 * separate calls give separate caches.
 */
public final class ProvideProfileCacheFactory implements Factory<ProfileCache> {
	@SuppressWarnings("unused")
	private final ProfileModule2 module;
	private final Provider<AppComponent> accountProvider;
	private final Provider<IStorage> sessionProvider;

	/**
	 * accountProvider supplies AppComponent and sessionProvider supplies IStorage. The null
	 * check cannot fail on a new object.
	 */
	@Override
	public final ProfileCache get() {
		return (ProfileCache) Preconditions.checkNotNull(
				new CurrentUserProfileCache(this.accountProvider.get(),
						this.sessionProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideProfileCacheFactory(ProfileModule2 paramProfileModule2,
			Provider<AppComponent> paramProvider1,
			Provider<IStorage> paramProvider2) {
		assert ((paramProfileModule2 != null) != false);
		this.module = paramProfileModule2;
		assert ((paramProvider1 != null) != false);
		this.accountProvider = paramProvider1;
		assert ((paramProvider2 != null) != false);
		this.sessionProvider = paramProvider2;
	}

	public static Factory<ProfileCache> create(ProfileModule2 paramProfileModule2,
			Provider<AppComponent> paramProvider1,
			Provider<IStorage> paramProvider2) {
		return new ProvideProfileCacheFactory(paramProfileModule2,
				paramProvider1, paramProvider2);
	}
}
