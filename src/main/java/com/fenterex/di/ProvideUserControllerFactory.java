package com.fenterex.di;

import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.RosterStore;
import kik.core.profile.UserControllerImpl;
import kik.core.xiphias.XiphiasService;

/**
 * Builds a new UserControllerImpl on every get() from RosterStore, XiphiasService and
 * UserDirectory. This factory shares no instance between calls.
 */
public final class ProvideUserControllerFactory implements
		Factory<UserController> {
	@SuppressWarnings("unused")
	private final UserModule module;
	private final Provider<RosterStore> sessionProvider;
	private final Provider<XiphiasService> xiphiasProvider;
	private final Provider<UserDirectory> userRepositoryProvider;

	/**
	 * This null check cannot fire, because a constructor call never yields null.
	 */
	@Override
	public final UserController get() {
		return (UserController) Preconditions
				.checkNotNull(new UserControllerImpl(this.sessionProvider.get(),
						this.xiphiasProvider.get(),
						this.userRepositoryProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideUserControllerFactory(UserModule paramUserModule,
			Provider<RosterStore> paramProvider1,
			Provider<XiphiasService> paramProvider2,
			Provider<UserDirectory> paramProvider3) {
		// These argument checks run only when assertions are enabled.
		assert ((paramUserModule != null) != false);
		this.module = paramUserModule;
		assert ((paramProvider1 != null) != false);
		this.sessionProvider = paramProvider1;
		assert ((paramProvider2 != null) != false);
		this.xiphiasProvider = paramProvider2;
		assert ((paramProvider3 != null) != false);
		this.userRepositoryProvider = paramProvider3;
	}

	public static Factory<UserController> create(UserModule paramUserModule,
			Provider<RosterStore> paramProvider1,
			Provider<XiphiasService> paramProvider2,
			Provider<UserDirectory> paramProvider3) {
		return new ProvideUserControllerFactory(paramUserModule,
				paramProvider1, paramProvider2, paramProvider3);
	}
}
