/*
 * Produces a TrophyManager by delegating to the static TrophyModule.provideTrophyManager, which
 * wraps eight dependencies in a new TrophyManagerImpl. Each dependency comes from its own Provider
 * and is fetched only when get() runs, so every call yields a new manager built from whatever
 * those providers return at that moment. The stored TrophyModule instance is never read, because
 * the delegated method is static.
 */
package com.fenterex.di;

import com.fenterex.storage.TrophyStorage;
import com.zenlafen.stock.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.manager.TrophyManager;
import lynx.stock.callback.TrophyListener;

public final class ProvideTrophyManagerFactory implements Factory<TrophyManager> {
	@SuppressWarnings("unused")
	private final TrophyModule module;
	private final Provider<TrophyStorage> storeProvider;
	private final Provider<IConversation> conversationProvider;
	private final Provider<RosterStore> rosterStoreProvider;
	private final Provider<UserStore> userStoreProvider;
	private final Provider<ExperimentManager> experimentManagerProvider;
	private final Provider<Mixpanel> mixpanelProvider;
	private final Provider<LocalStorage> localStorageProvider;
	/**
	 * Supplies the last argument, the listener passed to TrophyManagerImpl after LocalStorage.
	 */
	private final Provider<TrophyListener> trackerProvider;

	@Override
	public final TrophyManager get() {
		// The eight providers are queried left to right in the order the static method declares
		// its parameters: storage, conversation, roster store, user store, experiment manager,
		// Mixpanel, local storage, tracker. If one throws, the rest are not queried. A new
		// TrophyManagerImpl is never null, so the check cannot fail while the module method builds
		// one directly.
		return Preconditions.checkNotNull(
				TrophyModule.provideTrophyManager(this.storeProvider.get(),
						this.conversationProvider.get(),
						this.rosterStoreProvider.get(),
						this.userStoreProvider.get(),
						this.experimentManagerProvider.get(),
						this.mixpanelProvider.get(),
						this.localStorageProvider.get(),
						this.trackerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideTrophyManagerFactory(TrophyModule trophyModule,
			Provider<TrophyStorage> storeProvider,
			Provider<IConversation> conversationProvider,
			Provider<RosterStore> rosterStoreProvider,
			Provider<UserStore> userStoreProvider,
			Provider<ExperimentManager> experimentManagerProvider,
			Provider<Mixpanel> mixpanelProvider,
			Provider<LocalStorage> localStorageProvider,
			Provider<TrophyListener> trackerProvider) {
		// These asserts run only when assertions are enabled. Otherwise a null provider is stored
		// and fails only when get() calls it.
		assert ((trophyModule != null) != false);
		this.module = trophyModule;
		assert ((storeProvider != null) != false);
		this.storeProvider = storeProvider;
		assert ((conversationProvider != null) != false);
		this.conversationProvider = conversationProvider;
		assert ((rosterStoreProvider != null) != false);
		this.rosterStoreProvider = rosterStoreProvider;
		assert ((userStoreProvider != null) != false);
		this.userStoreProvider = userStoreProvider;
		assert ((experimentManagerProvider != null) != false);
		this.experimentManagerProvider = experimentManagerProvider;
		assert ((mixpanelProvider != null) != false);
		this.mixpanelProvider = mixpanelProvider;
		assert ((localStorageProvider != null) != false);
		this.localStorageProvider = localStorageProvider;
		assert ((trackerProvider != null) != false);
		this.trackerProvider = trackerProvider;
	}

	/**
	 * Argument order here matches the private constructor. Adding a dependency means updating the
	 * field list, the constructor, this method and get() together.
	 */
	public static Factory<TrophyManager> create(TrophyModule trophyModule,
			Provider<TrophyStorage> storeProvider,
			Provider<IConversation> conversationProvider,
			Provider<RosterStore> rosterStoreProvider,
			Provider<UserStore> userStoreProvider,
			Provider<ExperimentManager> experimentManagerProvider,
			Provider<Mixpanel> mixpanelProvider,
			Provider<LocalStorage> localStorageProvider,
			Provider<TrophyListener> trackerProvider) {
		return new ProvideTrophyManagerFactory(trophyModule, storeProvider,
				conversationProvider, rosterStoreProvider, userStoreProvider, experimentManagerProvider,
				mixpanelProvider, localStorageProvider, trackerProvider);
	}
}
