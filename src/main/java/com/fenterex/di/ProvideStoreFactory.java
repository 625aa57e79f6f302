package com.fenterex.di;

import com.fenterex.storage.TrophyStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the TrophyStorage held by TrophyModule, the same instance on each call. A null store
 * makes get() throw NullPointerException.
 */
public final class ProvideStoreFactory implements Factory<TrophyStorage> {
	@SuppressWarnings("unused")
	private final TrophyModule module;

	@Override
	public final TrophyStorage get() {
		return Preconditions.checkNotNull(this.module.getStore(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideStoreFactory(TrophyModule trophyModule) {
		assert ((trophyModule != null) != false);
		this.module = trophyModule;
	}

	public static Factory<TrophyStorage> create(TrophyModule trophyModule) {
		return new ProvideStoreFactory(trophyModule);
	}
}
