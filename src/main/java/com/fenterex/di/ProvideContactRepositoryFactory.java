/*
 * Builds a ContactProfileRepository from a UserService and a ProfileCache and returns it as
 * IContactProfileRepository. Each get() asks both providers again and constructs a new repository,
 * so repositories share a cache only if the cache provider returns a shared one. The
 * ContactProfileModule is held but unused.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.ContactProfileRepository;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.ProfileCache;
import kik.core.xiphias.UserService;

public final class ProvideContactRepositoryFactory implements
		Factory<IContactProfileRepository> {
	@SuppressWarnings("unused")
	private final ContactProfileModule module;
	/**
	 * Supplies the first argument to the repository constructor.
	 */
	private final Provider<UserService> userServiceProvider;
	/**
	 * Supplies the second argument; whatever cache this returns is the one the new repository is
	 * built with.
	 */
	private final Provider<ProfileCache> profileCacheProvider;

	@Override
	public final IContactProfileRepository get() {
		// The user service is resolved first, then the profile cache. A new object means the null
		// check never fires.
		return Preconditions.checkNotNull(
				new ContactProfileRepository(this.userServiceProvider.get(),
						this.profileCacheProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideContactRepositoryFactory(ContactProfileModule contactProfileModule,
			Provider<UserService> userServiceProvider,
			Provider<ProfileCache> profileCacheProvider) {
		// These asserts run only when assertions are enabled; without them, null providers are
		// stored and fail at get().
		assert ((contactProfileModule != null) != false);
		this.module = contactProfileModule;
		assert ((userServiceProvider != null) != false);
		this.userServiceProvider = userServiceProvider;
		assert ((profileCacheProvider != null) != false);
		this.profileCacheProvider = profileCacheProvider;
	}

	/**
	 * The only way to build this factory, since the constructor is private.
	 */
	public static Factory<IContactProfileRepository> create(
			ContactProfileModule contactProfileModule,
			Provider<UserService> userServiceProvider,
			Provider<ProfileCache> profileCacheProvider) {
		return new ProvideContactRepositoryFactory(contactProfileModule,
				userServiceProvider, profileCacheProvider);
	}
}
