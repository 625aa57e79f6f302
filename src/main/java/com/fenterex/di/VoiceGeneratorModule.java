/*
 * Keeps a Context and, on each createVoiceGenerator call, combines it with the given Storage in a
 * new VoiceMessageGenerator returned as VoiceMessageCache.
 */
package com.fenterex.di;

import android.content.Context;

import javax.inject.Singleton;

import com.fenterex.storage.Storage;
import lynx.stock.voice.VoiceMessageCache;
import lynx.stock.voice.VoiceMessageGenerator;

public class VoiceGeneratorModule {
	private final Context context;

	public VoiceGeneratorModule(Context context) {
		this.context = context;
	}

	@Singleton
	final VoiceMessageCache createVoiceGenerator(Storage storage) {
		return new VoiceMessageGenerator(this.context, storage);
	}
}
