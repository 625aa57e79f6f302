package lynx.stock.chat.vm.messaging;

import lynx.stock.voice.VoiceMessageState;

/**
 * Drops the incoming value, so every call forwards the same captured VoiceMessageState to
 * ContentMessageViewModel.playbackHeight.
 */
final class VoiceStateMapper implements rx.functions.Func1 {
	private final VoiceMessageState voice;

	private VoiceStateMapper(VoiceMessageState voice) {
		this.voice = voice;
	}

	public static rx.functions.Func1 create(VoiceMessageState voice) {
		return new VoiceStateMapper(voice);
	}

	@Override
	public Object call(Object prevResult) {
		return ContentMessageViewModel.playbackHeight(voice);
	}
}
