package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.fenterex.storage.Storage;
import lynx.stock.voice.AudioPlayer;
import lynx.stock.voice.VoiceEffectSource;

/**
 * Each get() constructs a new AudioPlayer over Storage, exposed as VoiceEffectSource. No instance
 * is reused between calls, and the null check cannot fail.
 */
public final class ProvideVoiceStateFactory implements Factory<VoiceEffectSource> {
	@SuppressWarnings("unused")
	private final VoiceStateModule module;
	private final Provider<Storage> storeProvider;

	@Override
	public final VoiceEffectSource get() {
		return (VoiceEffectSource) Preconditions.checkNotNull(
				new AudioPlayer(this.storeProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideVoiceStateFactory(VoiceStateModule paramVoiceStateModule,
			Provider<Storage> paramProvider) {
		assert ((paramVoiceStateModule != null) != false);
		this.module = paramVoiceStateModule;
		assert ((paramProvider != null) != false);
		this.storeProvider = paramProvider;
	}

	public static Factory<VoiceEffectSource> create(
			VoiceStateModule paramVoiceStateModule,
			Provider<Storage> paramProvider) {
		return new ProvideVoiceStateFactory(paramVoiceStateModule, paramProvider);
	}
}
