/*
 * Turns an AppComponent and an IStorage into a CurrentUserProfileCache, typed as ProfileCache.
 * Both dependencies are resolved from their providers when get() runs, not at construction.
 * ContactProfileModule is stored but never read. The static create method is the only way to build
 * the factory.
 */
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
	private final ContactProfileModule module;
	/**
	 * Read lazily inside get(); construction only stores the provider.
	 */
	private final Provider<AppComponent> appComponentProvider;
	private final Provider<IStorage> storageProvider;

	/**
	 * appComponentProvider supplies AppComponent and storageProvider supplies IStorage. The null
	 * check cannot fail on a new object.
	 */
	@Override
	public final ProfileCache get() {
		// appComponentProvider.get() runs before storageProvider.get(), in argument order, so a
		// failure in the first skips the second.
		return Preconditions.checkNotNull(
				new CurrentUserProfileCache(this.appComponentProvider.get(),
						this.storageProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideProfileCacheFactory(ContactProfileModule contactProfileModule,
			Provider<AppComponent> appComponentProvider,
			Provider<IStorage> storageProvider) {
		// These asserts run only with assertions enabled; without them, null values are stored and
		// a null provider fails at get().
		assert ((contactProfileModule != null) != false);
		this.module = contactProfileModule;
		assert ((appComponentProvider != null) != false);
		this.appComponentProvider = appComponentProvider;
		assert ((storageProvider != null) != false);
		this.storageProvider = storageProvider;
	}

	/**
	 * Parameters pass straight through to the private constructor in the same order.
	 */
	public static Factory<ProfileCache> create(ContactProfileModule contactProfileModule,
			Provider<AppComponent> appComponentProvider,
			Provider<IStorage> storageProvider) {
		return new ProvideProfileCacheFactory(contactProfileModule,
				appComponentProvider, storageProvider);
	}
}
