package lynx.stock.chat.vm.messaging;

import lynx.stock.voice.VoiceMessageState;

/**
 * Ignores the upstream value and passes the VoiceMessageState captured at creation to
 * ContentMessageViewModel.playbackWidth on every call.
 */
final class VoiceCallMapper implements rx.functions.Func1 {
	private final VoiceMessageState voice;

	private VoiceCallMapper(VoiceMessageState voice) {
		this.voice = voice;
	}

	public static rx.functions.Func1 create(VoiceMessageState voice) {
		return new VoiceCallMapper(voice);
	}

	@Override
	public Object call(Object prevResult) {
		return ContentMessageViewModel.playbackWidth(voice);
	}
}
