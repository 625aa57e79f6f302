/*
 * Turns a Storage from its provider into a VoiceRecorder through AudioRecorder, resolving the
 * Storage anew in each get(). The VoiceModule is stored only, and create is the sole way to
 * construct the factory.
 */
package com.fenterex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.fenterex.storage.Storage;
import lynx.stock.voice.AudioRecorder;
import lynx.stock.voice.VoiceRecorder;

/**
 * Each get() constructs a new AudioRecorder over Storage, exposed as VoiceRecorder. The null
 * check cannot fail on a new object.
 */
public final class ProvideVoiceFactory implements
		Factory<VoiceRecorder> {
	@SuppressWarnings("unused")
	private final VoiceModule module;
	private final Provider<Storage> storeProvider;

	@Override
	public final VoiceRecorder get() {
		return Preconditions
				.checkNotNull(new AudioRecorder(this.storeProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	private ProvideVoiceFactory(VoiceModule voiceModule,
			Provider<Storage> storeProvider) {
		// These asserts run only with assertions enabled; without them, a null storeProvider is
		// kept and fails when get() calls it.
		assert ((voiceModule != null) != false);
		this.module = voiceModule;
		assert ((storeProvider != null) != false);
		this.storeProvider = storeProvider;
	}

	public static Factory<VoiceRecorder> create(
			VoiceModule voiceModule,
			Provider<Storage> storeProvider) {
		return new ProvideVoiceFactory(voiceModule, storeProvider);
	}
}
