package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.stock.callback.TrophyListener;

/**
 * Returns the listener held by TrophyModule, the same object on every call. A null listener makes
 * get() throw NullPointerException.
 */
public final class ProvideTrackerFactory implements Factory<TrophyListener> {
	@SuppressWarnings("unused")
	private final TrophyModule module;

	@Override
	public final TrophyListener get() {
		return Preconditions.checkNotNull(this.module.getTracker(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideTrackerFactory(TrophyModule trophyModule) {
		assert ((trophyModule != null) != false);
		this.module = trophyModule;
	}

	public static Factory<TrophyListener> create(TrophyModule trophyModule) {
		return new ProvideTrackerFactory(trophyModule);
	}
}
