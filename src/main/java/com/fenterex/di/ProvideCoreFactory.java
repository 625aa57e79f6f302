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
		return Preconditions.checkNotNull(this.module.provideStringSource(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideCoreFactory(StringSourceModule stringSourceModule) {
		// This null check runs only when assertions are enabled.
		assert ((stringSourceModule != null) != false);
		this.module = stringSourceModule;
	}

	public static Factory<StringSource> create(StringSourceModule stringSourceModule) {
		return new ProvideCoreFactory(stringSourceModule);
	}
}
