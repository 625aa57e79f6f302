/*
 * Feeds the Storage from its provider into AudioPlayer and returns it as EffectPreviewPlayer. The
 * Storage is resolved inside get(), not when the factory is created, and VoiceStateModule is kept
 * but never consulted.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.fenterex.storage.Storage;
import lynx.stock.voice.AudioPlayer;
import lynx.stock.voice.EffectPreviewPlayer;

/**
 * Each get() constructs a new AudioPlayer over Storage, exposed as EffectPreviewPlayer. No instance
 * is reused between calls, and the null check cannot fail.
 */
public final class ProvideVoiceStateFactory implements Factory<EffectPreviewPlayer> {
	@SuppressWarnings("unused")
	private final VoiceStateModule module;
	private final Provider<Storage> storeProvider;

	@Override
	public final EffectPreviewPlayer get() {
		return Preconditions.checkNotNull(
				new AudioPlayer(this.storeProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideVoiceStateFactory(VoiceStateModule voiceStateModule,
			Provider<Storage> storeProvider) {
		// These asserts run only when assertions are enabled; otherwise a null storeProvider is
		// stored and fails at get().
		assert ((voiceStateModule != null) != false);
		this.module = voiceStateModule;
		assert ((storeProvider != null) != false);
		this.storeProvider = storeProvider;
	}

	/**
	 * The constructor is private, so this is the only way to obtain the factory.
	 */
	public static Factory<EffectPreviewPlayer> create(
			VoiceStateModule voiceStateModule,
			Provider<Storage> storeProvider) {
		return new ProvideVoiceStateFactory(voiceStateModule, storeProvider);
	}
}
