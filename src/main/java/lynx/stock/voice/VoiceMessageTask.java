/*
 * Holds one generator.convert call with fixed arguments as a Callable, so it can be handed to an
 * executor and run later on another thread. call returns whatever convert returns and lets its
 * exceptions propagate to the caller.
 */
package lynx.stock.voice;

import java.util.concurrent.Callable;

final class VoiceMessageTask implements Callable {
    private final VoiceMessageGenerator generator;
    private final String messageId;
    private final String recordingPath;
    private final String videoPath;
    private final int effect;

    private VoiceMessageTask(VoiceMessageGenerator generator, String messageId, String recordingPath, String videoPath, int effect) {
        this.generator = generator;
        this.messageId = messageId;
        this.recordingPath = recordingPath;
        this.videoPath = videoPath;
        this.effect = effect;
    }

    public static Callable create(VoiceMessageGenerator generator, String messageId, String recordingPath, String videoPath, int effect) {
        return new VoiceMessageTask(generator, messageId, recordingPath, videoPath, effect);
    }

    @Override
    public final Object call() throws Exception {
        return this.generator.convert(messageId, recordingPath, videoPath, effect);
    }
}
