/*
 * Assembles a layered user lookup on each get(). A NetworkRosterRepository over the XiphiasService
 * is wrapped by a UserRosterRepository that also takes the RosterLookup. That is wrapped again by
 * an ObservableMemoryRepository keyed by Jid with UserRosterEntry values. This chain, the
 * RosterStore and the same RosterLookup go into a ProfileLookup, which is returned as
 * UserDirectory. Nothing is kept between calls, so each call builds a fresh chain and a fresh
 * memory layer.
 */
package com.fenterex.di;

import com.fenterex.core.cache.ObservableMemoryRepository;
import com.fenterex.core.cache.RosterLookup;
import com.fenterex.core.domain.users.UserDirectory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.roster.NetworkRosterRepository;
import kik.core.chat.roster.UserRosterRepository;
import kik.core.interfaces.RosterStore;
import kik.core.profile.ProfileLookup;
import kik.core.xiphias.XiphiasService;

public final class ProvideUserRepositoryFactory implements
		Factory<UserDirectory> {
	@SuppressWarnings("unused")
	private final UserModule module;
	private final Provider<RosterStore> rosterStoreProvider;
	private final Provider<RosterLookup> rosterLookupProvider;
	private final Provider<XiphiasService> xiphiasProvider;

	@Override
	public final UserDirectory get() {
		// All three dependencies are fetched once up front, so the one RosterLookup instance is
		// shared by the roster repository and the ProfileLookup.
		RosterStore rosterStore = this.rosterStoreProvider.get();
		RosterLookup rosterLookup = this.rosterLookupProvider.get();
		XiphiasService xiphiasService = this.xiphiasProvider.get();
		NetworkRosterRepository networkRepository = new NetworkRosterRepository(
				xiphiasService);
		UserRosterRepository userRosterRepository = new UserRosterRepository(
				networkRepository, rosterLookup);
		// The builder is typed with Jid keys and UserRosterEntry values, and its only setting here
		// is the backing repository.
		ObservableMemoryRepository memoryRepository = new ObservableMemoryRepository.ObservableMemoryRepositoryBuilder<com.fenterex.core.network.xmpp.jid.Jid, com.fenterex.core.domain.users.info.UserRosterEntry>()
				.setRepository(userRosterRepository).build();
		// The ProfileLookup gets the rosterStore directly, the memory-backed chain, and the same
		// rosterLookup again. The null check cannot fail on a new object.
		return Preconditions
				.checkNotNull(new ProfileLookup(rosterStore, memoryRepository, rosterLookup),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideUserRepositoryFactory(UserModule userModule,
			Provider<RosterStore> rosterStoreProvider,
			Provider<RosterLookup> rosterLookupProvider,
			Provider<XiphiasService> xiphiasProvider) {
		// These checks exist only with assertions enabled; otherwise a null provider fails at
		// get().
		assert ((userModule != null) != false);
		this.module = userModule;
		assert ((rosterStoreProvider != null) != false);
		this.rosterStoreProvider = rosterStoreProvider;
		assert ((rosterLookupProvider != null) != false);
		this.rosterLookupProvider = rosterLookupProvider;
		assert ((xiphiasProvider != null) != false);
		this.xiphiasProvider = xiphiasProvider;
	}

	/**
	 * The constructor is private, so this is the only way to build the factory.
	 */
	public static Factory<UserDirectory> create(UserModule userModule,
			Provider<RosterStore> rosterStoreProvider,
			Provider<RosterLookup> rosterLookupProvider,
			Provider<XiphiasService> xiphiasProvider) {
		return new ProvideUserRepositoryFactory(userModule,
				rosterStoreProvider, rosterLookupProvider, xiphiasProvider);
	}
}
