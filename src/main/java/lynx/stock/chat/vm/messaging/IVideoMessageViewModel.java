/*
 * Video content message with playback, mute and fullscreen commands, each paired with an
 * observable state so the view can rebind when it changes. It also exposes the video file,
 * readiness and load flags, and release.
 */
package lynx.stock.chat.vm.messaging;

import java.io.File;

import rx.Observable;

public interface IVideoMessageViewModel extends IContentMessageViewModel {
    Observable<Boolean> isPlaying();

    Observable<Boolean> isPaused();

    Observable<Integer> getDuration();

    Observable<Boolean> isMuted();

    Observable<Boolean> isFullscreen();

    void play();

    void pause();

    void mute();

    void enterFullscreen();

    void exitFullscreen();

    Observable<File> getVideoFile();

    Observable<Boolean> isVideoReady();

    Observable<Boolean> isVideoLoaded();

    void release();

    /**
     * Takes an integer progress value, and this interface does not fix its unit or range.
     */
    void setProgress(int progress);

    Observable<Boolean> isMuteVisible();

    Observable<Boolean> isReleaseVisible();
}
