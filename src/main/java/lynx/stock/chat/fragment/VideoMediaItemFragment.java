package lynx.stock.chat.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import lynx.stock.HeadphoneUnpluggedReceiver;
import lynx.stock.R;
import lynx.stock.util.ViewUtils;
import lynx.stock.widget.KikTextureVideoView;

/**
 * A video page of the media viewer: shows the preview picture, loads the video from its URL and
 * plays and pauses it. Subclasses choose how playback starts and which controls show.
 */
public abstract class VideoMediaItemFragment extends MediaItemFragment implements HeadphoneUnpluggedReceiver.NoisyAudioListener {

    /** Whether the page's video has played once; it outlives the page's views. */
    static final class PlaybackState {
        private boolean started;

        boolean hasStarted() {
            return started;
        }

        void markStarted() {
            started = true;
        }
    }

    protected KikTextureVideoView _textureView;
    protected ImageView _thumbnailView;
    protected View _videoPlayIcon;
    protected View _videoPauseIcon;
    protected View _fullscreenScrubber;
    protected SeekBar _fullscreenProgressBar;
    protected TextView _fullscreenCurrentTime;
    protected TextView _fullscreenTotalTime;

    protected boolean isVideoReady;
    protected PlaybackState playbackState;
    private boolean controlsVisible = true;

    /** The video's URL comes as the first string, its preview picture's as the second. */
    protected static MediaItemFragment initFragment(VideoMediaItemFragment fragment, KikContentMessageParcelable parcelable, String videoUrl, String previewUrl) {
        return initInstance(fragment, parcelable, videoUrl, previewUrl);
    }

    protected final String getVideoUrl() {
        return mediaFlag;
    }

    protected final String getPreviewUrl() {
        return jid;
    }

    @Override
    protected int getContentType() {
        return 1;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_media_item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playbackState = new PlaybackState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        _textureView = (KikTextureVideoView) view.findViewById(R.id.video_view);
        _thumbnailView = (ImageView) view.findViewById(R.id.video_thumbnail);
        _videoPlayIcon = view.findViewById(R.id.video_play_icon);
        _videoPauseIcon = view.findViewById(R.id.video_pause_icon);
        _fullscreenScrubber = view.findViewById(R.id.video_scrubber);
        _fullscreenProgressBar = (SeekBar) view.findViewById(R.id.video_seek_bar);
        _fullscreenCurrentTime = (TextView) view.findViewById(R.id.video_current_time);
        _fullscreenTotalTime = (TextView) view.findViewById(R.id.video_total_time);
        isVideoReady = false;
        _textureView.setOnPreparedListener(VideoPreparedListener.create(this));
        _textureView.setOnCompletionListener(VideoCompletionListener.create(this));
        _textureView.setOnErrorListener(VideoErrorListener.create(this));
        view.setOnClickListener(VideoMediaClickListener.create(this));
        loadThumbnail();
        return view;
    }

    @Override
    public void onPause() {
        pause();
        super.onPause();
    }

    @Override
    public void onScrolledOff() {
        pause();
        super.onScrolledOff();
    }

    /** The content of a video page is the video itself. */
    @Override
    protected void loadContentImage() {
        loadVideo();
    }

    /** Starts loading the video into the view; it plays or shows its controls once prepared. */
    protected void loadVideo() {
        if (_textureView == null || getVideoUrl() == null) {
            return;
        }
        ViewUtils.show(_videoProgressBar);
        _textureView.setVideoUri(Uri.parse(getVideoUrl()));
    }

    protected boolean isPlayable() {
        return isVideoReady && _textureView != null && isAdded();
    }

    /** Starts or resumes the video; false when it can't play yet. */
    public boolean play() {
        if (!isPlayable()) {
            return false;
        }
        _textureView.start();
        setPlaybackActive(true);
        ViewUtils.hide(_videoPlayIcon, _thumbnailView);
        return true;
    }

    /** Pauses the video; false when it wasn't playing. */
    public boolean pause() {
        if (_textureView == null || !_textureView.isPlaying()) {
            return false;
        }
        _textureView.pause();
        setPlaybackActive(false);
        showPlayIcon();
        return true;
    }

    /** The screen stays on while the video plays. */
    protected void setPlaybackActive(boolean active) {
        if (_viewRoot != null) {
            _viewRoot.setKeepScreenOn(active);
        }
    }

    protected void startProgressUpdates() {
    }

    /** Shows the play button, which starts the video. */
    protected void setupPlayControls() {
        _videoPlayIcon.setOnClickListener(v -> play());
        showPlayIcon();
    }

    protected void showPlayIcon() {
        ViewUtils.show(_videoPlayIcon);
    }

    /** The video ended: it goes back to its start, ready to play again. */
    protected void resetPlayback() {
        setPlaybackActive(false);
        _textureView.seekTo(0);
        showPlayIcon();
    }

    @Override
    public void onAudioBecomingNoisy() {
        pause();
    }

    void handleCompletion() {
        runOnUiIfAttached(VideoMediaResetTask.create(this));
    }

    static boolean handleError(VideoMediaItemFragment fragment) {
        fragment.isVideoReady = false;
        fragment.stopProgress();
        if (fragment.shouldRetry()) {
            fragment.retryLoad();
        } else {
            fragment.showPlayIcon();
        }
        return true;
    }

    /** A tap on the page shows or hides the viewer's controls. */
    static void handleClick(VideoMediaItemFragment fragment) {
        fragment.controlsVisible = !fragment.controlsVisible;
        fragment.setControlsVisible(fragment.controlsVisible, true);
    }

    /** The viewer moved to another page: this one stops playing. */
    static void handleMediaItem(VideoMediaItemFragment fragment, MediaItemFragment current) {
        if (current != fragment) {
            fragment.pause();
        }
    }

    static void resetVideo(VideoMediaItemFragment fragment) {
        fragment.resetPlayback();
    }

    static void handlePrepared(VideoMediaItemFragment fragment, MediaPlayer player) {
        fragment.isVideoReady = true;
        fragment.imageReady = true;
        fragment.stopProgress();
        fragment.setupPlayControls();
    }

    static void handleThumbnail(VideoMediaItemFragment fragment, Bitmap thumbnail) {
        if (fragment._thumbnailView != null && thumbnail != null && !fragment.isVideoReady) {
            fragment._thumbnailView.setImageBitmap(thumbnail);
        }
    }

    /** Loads the preview picture off the main thread and shows it until the video plays. */
    private void loadThumbnail() {
        final String previewUrl = getPreviewUrl();
        if (previewUrl == null || previewUrl.length() == 0 || executor == null) {
            return;
        }
        executor.submit(() -> {
            try (InputStream in = new URL(previewUrl).openStream()) {
                Bitmap thumbnail = BitmapFactory.decodeStream(in);
                runOnUiIfAttached(VideoThumbnailTask.create(this, thumbnail));
            } catch (IOException e) {
                // No preview: the page stays black until the video shows.
            }
        });
    }
}
