/*
 * Drives a video bubble's player from three BehaviorSubjects: playing starts false, muted starts
 * true and fullscreen starts false. Each command method such as play, pause, mute or release
 * pushes a new value into one of them. Every state getter except isVideoLoaded reads them through
 * distinctUntilChanged, so repeated equal values are dropped. The file, duration and autoplay
 * answers are read from the content message when called and emitted once. They do not follow later
 * changes to the message or to the file on disk.
 */
package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import java.io.File;

import com.fenterex.components.CoreComponent;
import com.fenterex.storage.DiskStorage;

import javax.inject.Inject;

import kik.core.content.ContentStore;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.BooleanState;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.StreamSource;
import kik.core.messages.MessageStore;
import kik.core.storage.OneTimeUseFlagStore;
import kik.core.util.CoreUtil;

import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.videochat.VideoChatSession;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The bubble of a video sent as content (message_bubble_video): a preview that plays the clip when
 * tapped, muted until unmuted, inline or full screen.
 */
public class VideoContentMessageViewModel extends ContentMessageViewModel implements IVideoMessageViewModel {
    /**
     * These are filled by the component's video injection, which attach calls after the base
     * attach; before that they are null.
     */
    @Inject protected ContentStore contentStore;
    @Inject protected OneTimeUseFlagStore oneTimeUseFlagStore;
    @Inject protected StreamSource<Bitmap> streamSource;
    @Inject protected MessageStore messageStore;
    @Inject protected VideoChatSession videoSession;
    @Inject protected com.fenterex.core.domain.users.UserDirectory directory;
    @Inject protected DiskStorage diskStorage;
    @Inject protected CoreUtil util;
    @Inject protected ExperimentManager experimentConfig;
    @Inject protected BooleanState booleanState;

    /** True for a content message that carries a video. */
    public static boolean isVideo(ContentMessage message) {
        // A null message gives false without calling isVideo on it.
        return message != null && message.isVideo();
    }

    public VideoContentMessageViewModel(Message message, String chatId, Observable<?> chat, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selected, Observable<Boolean> dismissable) {
        super(message, chatId, chat, previousMessage, nextMessage, replyTo, selected, dismissable);
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectVideoContentMessageViewModel(this);
    }

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.Video;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public boolean isMediaOnly() {
        return true;
    }

    /**
     * A BehaviorSubject replays its latest value, so a view that subscribes late still gets the
     * current play, mute and full-screen state at once.
     */
    private final BehaviorSubject<Boolean> playing = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> muted = BehaviorSubject.create(true);
    private final BehaviorSubject<Boolean> fullscreen = BehaviorSubject.create(false);

    /** The clip: the message's file while it is on the device, else null. */
    @Override
    public Observable<File> getVideoFile() {
        // A data file that is known but no longer exists on disk is reported as null, the same as
        // a missing file. The check is made once, at the time of the call.
        File file = getContentMessage() == null ? null : getContentMessage().getDataFile();
        return Observable.just(file != null && file.exists() ? file : null);
    }

    @Override
    public Observable<Boolean> isVideoReady() {
        return getVideoFile().map(file -> file != null);
    }

    /** Whether the bubble's player plays the clip now. */
    @Override
    public Observable<Boolean> isVideoLoaded() {
        // Emits true only while the file was present at call time and playing is true. It re-emits
        // on each playing change, but readiness itself is not rechecked.
        return Observable.combineLatest(isVideoReady(), playing, (ready, play) -> ready && play);
    }

    @Override
    public Observable<Boolean> isPlaying() {
        return playing.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isPaused() {
        // Emits the inverse of playing, so the initial value is true, meaning paused.
        return playing.map(play -> !play).distinctUntilChanged();
    }

    /** The clip's length in milliseconds, as the message gives it (0 when it does not). */
    @Override
    public Observable<Integer> getDuration() {
        String duration = getContentMessage() == null ? null : getContentMessage().getString("duration");
        // Only an all-digit string is parsed. For example, "4500" gives 4500, while "-5", "12.5",
        // "" or a missing value give 0. A digit string beyond int range, such as ten nines, makes
        // parseInt throw NumberFormatException.
        return Observable.just(duration == null || !duration.matches("\\d+") ? 0 : Integer.parseInt(duration));
    }

    @Override
    public Observable<Boolean> isMuted() {
        return muted.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isFullscreen() {
        return fullscreen.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isMuteVisible() {
        return playing.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isReleaseVisible() {
        return fullscreen.distinctUntilChanged();
    }

    @Override
    public void play() {
        playing.onNext(true);
    }

    @Override
    public void pause() {
        playing.onNext(false);
    }

    @Override
    public void mute() {
        // Toggles rather than sets. The first call turns sound on, going from true to false, and
        // the next call mutes again.
        muted.onNext(!muted.getValue());
    }

    @Override
    public void enterFullscreen() {
        fullscreen.onNext(true);
    }

    @Override
    public void exitFullscreen() {
        fullscreen.onNext(false);
    }

    /** Stops the clip and leaves full screen. */
    @Override
    public void release() {
        // Playing is cleared before fullscreen, so subscribers see the pause before the exit from
        // full screen.
        playing.onNext(false);
        fullscreen.onNext(false);
    }

    /** Where the player is in the clip: the player keeps it itself. */
    @Override
    public void setProgress(int progress) {
    }

    @Override
    public boolean isAutoPlay() {
        // Only the exact, case-sensitive string "true" enables autoplay. "TRUE", any other value,
        // a missing key or a null message all give false.
        return getContentMessage() != null && "true".equals(getContentMessage().getString("video-should-autoplay"));
    }
}
