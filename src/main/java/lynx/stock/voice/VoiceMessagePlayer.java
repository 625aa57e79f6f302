package lynx.stock.voice;

import rx.d_2;

/**
 * Provide a unified interface to the underlying voice message player.
 *
 */
public interface VoiceMessagePlayer {

    int getState();

    d_2<Boolean> isPlayingObservable();

    void start();

    void pause();

    void stop();

    float getProgress();
    String getPath();
}
