package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.fenterex.storage.Storage;
import lynx.stock.voice.VoiceMessageCache;

/**
 * Calls the module on every get(), so each call yields a new generator. Storage is fetched first,
 * and a null result throws NullPointerException.
 */
public final class ProvideVoiceGeneratorFactory implements
		Factory<VoiceMessageCache> {
	@SuppressWarnings("unused")
	private final VoiceGeneratorModule module;
	private final Provider<Storage> storeProvider;

	@Override
	public final VoiceMessageCache get() {
		return (VoiceMessageCache) Preconditions
				.checkNotNull(this.module.createVoiceGenerator(this.storeProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideVoiceGeneratorFactory(VoiceGeneratorModule paramVoiceGeneratorModule,
			Provider<Storage> paramProvider) {
		assert ((paramVoiceGeneratorModule != null) != false);
		this.module = paramVoiceGeneratorModule;
		assert ((paramProvider != null) != false);
		this.storeProvider = paramProvider;
	}

	public static Factory<VoiceMessageCache> create(
			VoiceGeneratorModule paramVoiceGeneratorModule,
			Provider<Storage> paramProvider) {
		return new ProvideVoiceGeneratorFactory(paramVoiceGeneratorModule,
				paramProvider);
	}
}
