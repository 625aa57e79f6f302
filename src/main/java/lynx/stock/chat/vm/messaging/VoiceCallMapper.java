package lynx.stock.chat.vm.messaging;

import lynx.stock.voice.PlaybackSettings;

/**
 * Ignores the upstream value and passes the PlaybackSettings captured at creation to
 * ContentMessageViewModel.playbackWidth on every call.
 */
final class VoiceCallMapper implements rx.functions.Func1 {
	private final PlaybackSettings voice;

	private VoiceCallMapper(PlaybackSettings voice) {
		this.voice = voice;
	}

	public static rx.functions.Func1 create(PlaybackSettings voice) {
		return new VoiceCallMapper(voice);
	}

	@Override
	public Object call(Object prevResult) {
		return ContentMessageViewModel.playbackWidth(voice);
	}
}
