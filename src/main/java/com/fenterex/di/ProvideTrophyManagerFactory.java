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

/**
 * Builds a new TrophyManager on every get(), and nothing in this factory caches it. module is
 * stored but never read, because provideTrophyManager is static.
 */
public final class ProvideTrophyManagerFactory implements Factory<TrophyManager> {
	@SuppressWarnings("unused")
	private final CoreModule2 module;
	private final Provider<TrophyStorage> storeProvider;
	private final Provider<IConversation> conversationProvider;
	/**
	 * Go by each Provider's type argument, not the field name: sessionProvider gives RosterStore,
	 * friendsProvider UserStore, blockProvider ExperimentManager, eventProvider LocalStorage.
	 */
	private final Provider<RosterStore> sessionProvider;
	private final Provider<UserStore> friendsProvider;
	private final Provider<ExperimentManager> blockProvider;
	private final Provider<Mixpanel> mixpanelProvider;
	private final Provider<LocalStorage> eventProvider;
	private final Provider<TrophyListener> trackerProvider;

	/**
	 * Java evaluates arguments left to right, so the providers are called once each in this order.
	 * One that throws stops construction before the manager exists.
	 */
	@Override
	public final TrophyManager get() {
		return (TrophyManager) Preconditions.checkNotNull(
				CoreModule2.provideTrophyManager(this.storeProvider.get(),
						this.conversationProvider.get(),
						this.sessionProvider.get(),
						this.friendsProvider.get(),
						this.blockProvider.get(),
						this.mixpanelProvider.get(),
						this.eventProvider.get(),
						this.trackerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideTrophyManagerFactory(CoreModule2 paramCoreModule2,
			Provider<TrophyStorage> paramProvider1,
			Provider<IConversation> paramProvider2,
			Provider<RosterStore> paramProvider3,
			Provider<UserStore> paramProvider4,
			Provider<ExperimentManager> paramProvider5,
			Provider<Mixpanel> paramProvider6,
			Provider<LocalStorage> paramProvider7,
			Provider<TrophyListener> paramProvider8) {
		// These null checks apply only with assertions enabled. Otherwise a null provider shows up
		// as a NullPointerException in get().
		assert ((paramCoreModule2 != null) != false);
		this.module = paramCoreModule2;
		assert ((paramProvider1 != null) != false);
		this.storeProvider = paramProvider1;
		assert ((paramProvider2 != null) != false);
		this.conversationProvider = paramProvider2;
		assert ((paramProvider3 != null) != false);
		this.sessionProvider = paramProvider3;
		assert ((paramProvider4 != null) != false);
		this.friendsProvider = paramProvider4;
		assert ((paramProvider5 != null) != false);
		this.blockProvider = paramProvider5;
		assert ((paramProvider6 != null) != false);
		this.mixpanelProvider = paramProvider6;
		assert ((paramProvider7 != null) != false);
		this.eventProvider = paramProvider7;
		assert ((paramProvider8 != null) != false);
		this.trackerProvider = paramProvider8;
	}

	public static Factory<TrophyManager> create(CoreModule2 paramCoreModule2,
			Provider<TrophyStorage> paramProvider1,
			Provider<IConversation> paramProvider2,
			Provider<RosterStore> paramProvider3,
			Provider<UserStore> paramProvider4,
			Provider<ExperimentManager> paramProvider5,
			Provider<Mixpanel> paramProvider6,
			Provider<LocalStorage> paramProvider7,
			Provider<TrophyListener> paramProvider8) {
		return new ProvideTrophyManagerFactory(paramCoreModule2, paramProvider1,
				paramProvider2, paramProvider3, paramProvider4, paramProvider5,
				paramProvider6, paramProvider7, paramProvider8);
	}
}
