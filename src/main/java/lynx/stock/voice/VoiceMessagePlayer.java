package lynx.stock.voice;

import rx.Observable;

/**
 * Provide a unified interface to the underlying voice message player.
 *
 */
public interface VoiceMessagePlayer {

    int getState();

    Observable<Boolean> isPlayingObservable();

    void start();

    void pause();

    void stop();

    float getProgress();
    String getPath();
}
