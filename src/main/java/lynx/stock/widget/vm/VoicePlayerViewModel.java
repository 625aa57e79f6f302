/*
 * Drives playback of one voice message and exposes it to a view through RxJava subjects. Player
 * callbacks (prepared, completion, error), user commands (play, pause, scrub) and visibility
 * changes each push an AudioPlayerState into stateSubject. subscribePositionUpdates turns every
 * state into a position stream through PlaybackStateMapper and writes it into positionSubject.
 * getTimeText merges position with duration changes to build the label. setAudioFile prepares the
 * player, and the state leaves LOADING for READY only when onPrepared fires.
 */
package lynx.stock.widget.vm;

import android.media.MediaPlayer;
import android.net.Uri;

import com.fenterex.components.CoreComponent;
import com.elrorel.kik.analytics.IReporter;
import com.elrorel.kik.analytics.group.VoiceMessageLengthEvent;
import com.elrorel.kik.analytics.group.VoiceMessageTimePlayedEvent;

import java.io.File;

import javax.inject.Inject;

import lynx.stock.VideoContentProvider;
import lynx.stock.voice.MediaPlayerController;
import lynx.stock.widget.VoiceThumbView;

import rx.Observable;
import rx.subjects.BehaviorSubject;

final public class VoicePlayerViewModel implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, VoiceThumbView.ScrubCallback, IVoicePlayerViewModel {
    @Inject protected IReporter reporter;
    /**
     * Both injected fields are filled by the component call in the constructor, so they are null
     * until it returns.
     */
    @Inject protected MediaPlayerController player;
    private File audioFile;
    /**
     * Records whether playback was running when a scrub began, so onSeek knows whether to restart
     * it.
     */
    private boolean resumeAfterScrub;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Carries duration changes into the time text, so the label updates when the duration is set
     * even if the position has not changed.
     */
    private BehaviorSubject<Integer> progressSubject = BehaviorSubject.create(0);
    /**
     * Starts at LOADING; isPlaying and the polling filters read its current value.
     */
    private final BehaviorSubject<AudioPlayerState> stateSubject = BehaviorSubject.create(AudioPlayerState.LOADING);
    private final BehaviorSubject<Integer> positionSubject = BehaviorSubject.create(0);
    private rx.Scheduler scheduler = rx.schedulers.Schedulers.computation();
    /**
     * Package-private so TimeTextMapper can read it. A value of 0 means unknown, which lets
     * onPrepared take the duration from the MediaPlayer.
     */
    int durationMs = 0;
    private ProgressListener progressListener;
    public VoicePlayerViewModel(ProgressListener progressListener, CoreComponent component) {
        this.progressListener = progressListener;
        component.injectVoicePlayerViewModel(this);
    }

    //region IVoicePlayerViewModel implementation
    @Override
    public final Observable<AudioPlayerState> getPlaybackState() {
        return stateSubject;
    }

    @Override
    public final Observable<Integer> getPosition() {
        return positionSubject;
    }
    @Override
    public final Observable<String> getTimeText() {
        // The final distinctUntilChanged drops repeated labels; positions 4100 and 4900 both
        // format to 0:04, so only one label is emitted.
        return Observable.merge(positionSubject.distinctUntilChanged(), progressSubject).map(TimeTextMapper.create(this)).distinctUntilChanged();
    }

    @Override
    public final void play() {
        startPlayback();
    }

    @Override
    public final void pause() {
        pausePlayback();
    }

    @Override
    public final VoiceThumbView.ScrubCallback getThumbCallback() {
        return this;
    }
    //endregion

    /**
     * Formats milliseconds into a hard coded time format.
     */
    static String formatTime(Integer milliseconds) {
        // Integer division truncates to whole seconds, so 9500 ms gives 0:09.
        int seconds = milliseconds / 1000;
        return String.format("0:%02d", seconds);
    }

    /**
     * Sets the duration of this voice message in milliseconds
     */
    public final void setDuration(int duration) {
        durationMs = duration;
        // Also emits the duration, so the time text shows it while the position is 0.
        progressSubject.onNext(duration);
    }

    /**
     * Sets the audio file to play
     *
     * @param audioFile the audio file to play
     */
    public final void setAudioFile(File audioFile) {
        this.audioFile = audioFile;
        // A null file puts the view back into LOADING and releases the player.
        if (audioFile == null) {
            stateSubject.onNext(AudioPlayerState.LOADING);
            player.release();
        } else {
            Uri uri = VideoContentProvider.getUriForFile(this.audioFile);
            player.setSource(uri);
            // Listeners are attached before prepare, so onPrepared calls back into this object and
            // moves the state to READY.
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.prepare();
        }
    }

    private void pausePlayback() {
        if (isPlaying()) {
            // The analytics event is sent only if the controller reports a successful pause, but
            // the state becomes PAUSED either way.
            if (player.pause()) {
                float duration = durationMs / 1000f;
                float timePlayed = player.getPosition() / 1000f;
                reporter.report(((VoiceMessageTimePlayedEvent.Builder) VoiceMessageTimePlayedEvent.VOICE_MESSAGE_PAUSE.builder().messageLength(duration)).timePlayed(timePlayed));
            }
            stateSubject.onNext(AudioPlayerState.PAUSED);
        }
    }

    final boolean isPlaying() {
        return stateSubject.getValue() == AudioPlayerState.PLAYING;
    }

    private void startPlayback() {
        // Only a return value of 1 counts as started; otherwise the state and analytics stay
        // unchanged.
        if (player.start() == 1) {
            stateSubject.onNext(AudioPlayerState.PLAYING);
            float duration = durationMs / 1000f;
            reporter.report(VoiceMessageLengthEvent.VOICEMESSAGE_PLAY.builder().messageLength(duration));
        }
    }

    private void stopPlayer() {
        player.stop();
        // PAUSED makes PlaybackStateMapper emit one snapshot of the position after the stop.
        stateSubject.onNext(AudioPlayerState.PAUSED);
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // A duration set earlier through setDuration is kept; only an unknown duration of 0 is
        // taken from the MediaPlayer.
        if (durationMs == 0) {
            setDuration(mp.getDuration());
        }
        progressListener.onPositionChanged(durationMs);
        stateSubject.onNext(AudioPlayerState.READY);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // READY makes the position stream emit 0, so the label shows the full duration again.
        stateSubject.onNext(AudioPlayerState.READY);
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        stopPlayer();
        // Returning false marks the error as unhandled, and under the Android MediaPlayer contract
        // onCompletion then runs, moving the state from PAUSED to READY.
        return false;
    }

    public final void subscribePositionUpdates() {
        // flatMap merges one inner stream per state, and the polling stream ends itself once the
        // state leaves PLAYING. Each call adds one more subscription to the composite.
        subscriptions.add(stateSubject.flatMap(PlaybackStateMapper.create(this)).subscribeOn(scheduler).subscribe(ValueSubjectSetter.create(positionSubject)));
    }

    public final void release() {
        pausePlayback();
        subscriptions.clear();
    }

    public final void onScreenVisibilityChanged(boolean visible) {
        // Skipped while LOADING; pausePlayback itself does nothing unless the state is PLAYING.
        if (!visible && stateSubject.getValue() != AudioPlayerState.LOADING) {
            pausePlayback();
        }
    }

    public final void onFocusChanged(boolean visible) {
        // Only acts once a file has been set.
        if (!visible && audioFile != null) {
            stopPlayer();
        }
    }

    //region ScrubCallback implementation

    @Override
    public final void onScrubStart() {
        // Read before pausing, because pausePlayback changes the state.
        resumeAfterScrub = isPlaying();
        pausePlayback();
    }

    @Override
    public final void onSeek(int seekTo) {
        // The position is published only when the seek succeeds, but playback resumes whatever the
        // seek's outcome.
        if(player.seek(seekTo)) {
            positionSubject.onNext(seekTo);
        }

        if (resumeAfterScrub) {
            startPlayback();
        }
    }

    //endregion

    public interface ProgressListener {
        /**
         * onPrepared calls this with the duration, not with a live position.
         */
        void onPositionChanged(int newPosition);
    }
}
