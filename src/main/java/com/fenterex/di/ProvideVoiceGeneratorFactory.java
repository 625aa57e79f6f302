/*
 * Delegates to VoiceGeneratorModule.createVoiceGenerator, which pairs the module's Context with
 * the Storage from the provider in a new VoiceMessageGenerator, typed as VoiceMessageCache. Each
 * get() fetches Storage again and builds a new generator.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.fenterex.storage.Storage;
import lynx.stock.voice.VoiceMessageCache;

public final class ProvideVoiceGeneratorFactory implements
		Factory<VoiceMessageCache> {
	@SuppressWarnings("unused")
	private final VoiceGeneratorModule module;
	private final Provider<Storage> storeProvider;

	@Override
	public final VoiceMessageCache get() {
		// This is an instance call, so a null module throws NullPointerException here before the
		// null check runs.
		return Preconditions
				.checkNotNull(this.module.createVoiceGenerator(this.storeProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideVoiceGeneratorFactory(VoiceGeneratorModule voiceGeneratorModule,
			Provider<Storage> storeProvider) {
		// Checked only with assertions enabled; get() needs both values non-null.
		assert ((voiceGeneratorModule != null) != false);
		this.module = voiceGeneratorModule;
		assert ((storeProvider != null) != false);
		this.storeProvider = storeProvider;
	}

	public static Factory<VoiceMessageCache> create(
			VoiceGeneratorModule voiceGeneratorModule,
			Provider<Storage> storeProvider) {
		return new ProvideVoiceGeneratorFactory(voiceGeneratorModule,
				storeProvider);
	}
}
