/*
 * Holds one TrophyStorage and one TrophyListener given at construction and returns those same
 * references from its two getters. provideTrophyManager is static and builds a new
 * TrophyManagerImpl from the eight values passed in, which ProvideTrophyManagerFactory gathers
 * from its providers. The instance fields play no part in that method; only its parameters do.
 */
package com.fenterex.di;

import com.fenterex.storage.TrophyStorage;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Singleton;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.manager.trophy.TrophyManagerImpl;
import kik.core.manager.TrophyManager;
import lynx.stock.callback.TrophyListener;

public class TrophyModule {
	private TrophyStorage store;
	private TrophyListener tracker;

	public TrophyModule(TrophyStorage trophyStorage,
			TrophyListener trophyListener) {
		this.store = trophyStorage;
		this.tracker = trophyListener;
	}

	@Singleton
	final TrophyStorage getStore() {
		return this.store;
	}

	@Singleton
	final TrophyListener getTracker() {
		return this.tracker;
	}

	@Singleton
	static TrophyManager provideTrophyManager(
			TrophyStorage trophyStorage,
			IConversation conversation, RosterStore rosterStore,
			UserStore userStore, ExperimentManager experimentManager,
			Mixpanel mixpanel, LocalStorage localStorage,
			TrophyListener trophyListener) {
		// Arguments pass through in declaration order, with the listener last, so this list and
		// the TrophyManagerImpl constructor must stay aligned.
		return new TrophyManagerImpl(trophyStorage, conversation,
				rosterStore, userStore, experimentManager,
				mixpanel, localStorage, trophyListener);
	}
}
