/*
 * Contract for a voice-message player view: observable playback state, position and time text,
 * play and pause commands, and a callback for scrubbing the thumb.
 */
package lynx.stock.widget.vm;

import lynx.stock.widget.VoiceThumbView;

import rx.Observable;

public interface IVoicePlayerViewModel {
    Observable<AudioPlayerState> getPlaybackState();
    Observable<Integer> getPosition();
    Observable<String> getTimeText();
    void play();
    void pause();
    VoiceThumbView.ScrubCallback getThumbCallback();
    
    enum AudioPlayerState {
        READY,
        PLAYING,
        PAUSED,
        LOADING
    }
}
