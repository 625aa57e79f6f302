package lynx.stock.chat.vm.messaging;

import lynx.stock.voice.PlaybackSettings;

/**
 * Drops the incoming value, so every call forwards the same captured PlaybackSettings to
 * ContentMessageViewModel.playbackHeight.
 */
final class VoiceStateMapper implements rx.functions.Func1 {
	private final PlaybackSettings voice;

	private VoiceStateMapper(PlaybackSettings voice) {
		this.voice = voice;
	}

	public static rx.functions.Func1 create(PlaybackSettings voice) {
		return new VoiceStateMapper(voice);
	}

	@Override
	public Object call(Object prevResult) {
		return ContentMessageViewModel.playbackHeight(voice);
	}
}
