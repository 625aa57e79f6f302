package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.storage.StringSource;

/**
 * Supplies the StringSource from StringSourceModule.provideStringSource(). It throws NullPointerException with
 * the message below if that method returns null.
 */
public final class ProvideCoreFactory implements Factory<StringSource> {
	@SuppressWarnings("unused")
	private final StringSourceModule module;

	@Override
	public final StringSource get() {
		return (StringSource) Preconditions.checkNotNull(this.module.provideStringSource(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideCoreFactory(StringSourceModule paramCoreEModule) {
		// This null check runs only when assertions are enabled.
		assert ((paramCoreEModule != null) != false);
		this.module = paramCoreEModule;
	}

	public static Factory<StringSource> create(StringSourceModule paramCoreEModule) {
		return new ProvideCoreFactory(paramCoreEModule);
	}
}
