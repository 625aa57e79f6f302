package lynx.stock.voice;

import rx.Observable;

/**
 * Records a voice message from the microphone, into its raw file and one file per voice effect.
 *
 */
public interface VoiceRecorder {

    int getDurationMillis();

    Observable<Boolean> observeFinished();

    void start();

    void stop();

    void cancel();

    float discardRecording();
    String getRecordingId();
}
