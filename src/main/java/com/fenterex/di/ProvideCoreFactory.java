package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.storage.StringSource;

/**
 * Supplies the StringSource from CoreEModule.provideCoreE(). It throws NullPointerException with
 * the message below if that method returns null.
 */
public final class ProvideCoreFactory implements Factory<StringSource> {
	@SuppressWarnings("unused")
	private final CoreEModule module;

	@Override
	public final StringSource get() {
		return (StringSource) Preconditions.checkNotNull(this.module.provideCoreE(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideCoreFactory(CoreEModule paramCoreEModule) {
		// This null check runs only when assertions are enabled.
		assert ((paramCoreEModule != null) != false);
		this.module = paramCoreEModule;
	}

	public static Factory<StringSource> create(CoreEModule paramCoreEModule) {
		return new ProvideCoreFactory(paramCoreEModule);
	}
}
