/*
 * Builds a UserControllerImpl from a RosterStore, a XiphiasService and a UserDirectory and returns
 * it as UserController. Every get() pulls all three from their providers and constructs a new
 * controller. UserModule is stored only. Instances come only through create.
 */
package com.fenterex.di;

import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.RosterStore;
import kik.core.profile.UserControllerImpl;
import kik.core.xiphias.XiphiasService;

public final class ProvideUserControllerFactory implements
		Factory<UserController> {
	@SuppressWarnings("unused")
	private final UserModule module;
	private final Provider<RosterStore> rosterStoreProvider;
	private final Provider<XiphiasService> xiphiasProvider;
	private final Provider<UserDirectory> userDirectoryProvider;

	@Override
	public final UserController get() {
		// Providers are resolved in this order: roster store, then Xiphias service, then user
		// directory. A new object always passes the null check.
		return Preconditions
				.checkNotNull(new UserControllerImpl(this.rosterStoreProvider.get(),
						this.xiphiasProvider.get(),
						this.userDirectoryProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideUserControllerFactory(UserModule userModule,
			Provider<RosterStore> rosterStoreProvider,
			Provider<XiphiasService> xiphiasProvider,
			Provider<UserDirectory> userDirectoryProvider) {
		// Checked only with assertions enabled; a null provider otherwise fails later, inside
		// get().
		assert ((userModule != null) != false);
		this.module = userModule;
		assert ((rosterStoreProvider != null) != false);
		this.rosterStoreProvider = rosterStoreProvider;
		assert ((xiphiasProvider != null) != false);
		this.xiphiasProvider = xiphiasProvider;
		assert ((userDirectoryProvider != null) != false);
		this.userDirectoryProvider = userDirectoryProvider;
	}

	/**
	 * Parameters go to the private constructor unchanged and in the same order.
	 */
	public static Factory<UserController> create(UserModule userModule,
			Provider<RosterStore> rosterStoreProvider,
			Provider<XiphiasService> xiphiasProvider,
			Provider<UserDirectory> userDirectoryProvider) {
		return new ProvideUserControllerFactory(userModule,
				rosterStoreProvider, xiphiasProvider, userDirectoryProvider);
	}
}
