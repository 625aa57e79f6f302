package lynx.stock.voice;

import java.util.concurrent.Callable;

/**
 * Wraps one conversion request as a Callable so it can run off the caller's thread; call() passes
 * the stored arguments to the generator unchanged.
 */
final class VoiceMessageTask implements Callable {
    private final VoiceMessageGenerator generator;
    private final String jid;
    private final String text;
    private final String mediaId;
    private final int effect;

    private VoiceMessageTask(VoiceMessageGenerator generator, String jid, String text, String mediaId, int effect) {
        this.generator = generator;
        this.jid = jid;
        this.text = text;
        this.mediaId = mediaId;
        this.effect = effect;
    }

    public static Callable create(VoiceMessageGenerator generator, String jid, String text, String mediaId, int effect) {
        return new VoiceMessageTask(generator, jid, text, mediaId, effect);
    }

    @Override
    public final Object call() throws Exception {
        return this.generator.convert(jid, text, mediaId, effect);
    }
}
