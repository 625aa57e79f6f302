package com.fenterex.di;

import android.content.Context;

import javax.inject.Singleton;

import com.fenterex.storage.Storage;
import lynx.stock.voice.VoiceMessageCache;
import lynx.stock.voice.VoiceMessageGenerator;

public class VoiceGeneratorModule {
	private final Context context;

	public VoiceGeneratorModule(Context paramContext) {
		this.context = paramContext;
	}

	/**
	 * Builds a new VoiceMessageGenerator with the module's Context on each call, typed as
	 * VoiceMessageCache.
	 */
	@Singleton
	final VoiceMessageCache createVoiceGenerator(Storage paramStorage) {
		return new VoiceMessageGenerator(this.context, paramStorage);
	}
}
