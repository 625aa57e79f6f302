package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.ContactProfileRepository;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.ProfileCache;
import kik.core.xiphias.UserService;

/**
 * Builds a new ContactProfileRepository per get() from a UserService and a ProfileCache. This
 * factory holds no cache, so sharing depends on the ProfileCache provider.
 */
public final class ProvideContactRepositoryFactory implements
		Factory<IContactProfileRepository> {
	@SuppressWarnings("unused")
	private final ProfileModule2 module;
	private final Provider<UserService> xiphiasProvider;
	private final Provider<ProfileCache> profileCacheProvider;

	@Override
	public final IContactProfileRepository get() {
		// The service comes first and the cache second, matching the constructor.
		return (IContactProfileRepository) Preconditions.checkNotNull(
				new ContactProfileRepository(this.xiphiasProvider.get(),
						this.profileCacheProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideContactRepositoryFactory(ProfileModule2 paramProfileModule2,
			Provider<UserService> paramProvider1,
			Provider<ProfileCache> paramProvider2) {
		assert ((paramProfileModule2 != null) != false);
		this.module = paramProfileModule2;
		assert ((paramProvider1 != null) != false);
		this.xiphiasProvider = paramProvider1;
		assert ((paramProvider2 != null) != false);
		this.profileCacheProvider = paramProvider2;
	}

	public static Factory<IContactProfileRepository> create(
			ProfileModule2 paramProfileModule2,
			Provider<UserService> paramProvider1,
			Provider<ProfileCache> paramProvider2) {
		return new ProvideContactRepositoryFactory(paramProfileModule2,
				paramProvider1, paramProvider2);
	}
}
