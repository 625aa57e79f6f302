package lynx.stock.voice;

import java.lang.ref.WeakReference;

import rx.Observable;

/**
 * Interface for the logic that generates mp4 files for voice messages.
 * 
 */
public interface VoiceMessageCache {

    /**
     * Reports a cancelled voice message (level -1) to its current listener.
     * @param msgId the voice message id
     */
    void reportCancelled(String msgId);

    /**
     * Returns the current listener that renders the voicemessage progress.
     *
     * @return the listener object, referencing to a voice message state object
     */
    WeakReference<VoiceMessageState> getListener(String msgId);

    /**
     * Updates the listener that renders the voicemessage progress. May be null to disconnect a listener
     * and stop dispatching progress updates. Only one listener per message can receive updates at a time.
     */
    void setListener(String msgId, WeakReference<VoiceMessageState> listener);

    /**
     * Converts the recording of the specified voice message, with an optional effect, into an mp4 file.
     * Any previous file at the destination and the source recordings will be deleted.
     * When the file has been generated, it is stored in the storage and any current listener is updated.
     * @param key the voice message id
     * @param effect voice effect number or -1 if none
     * @return an observable emitting the duration in seconds, or 0 if generation failed.
     */
     Observable<Float> generateWaveform(String key, int effect);
}
