/*
 * Plays a local video file inline with MediaPlayer, rendering into a Surface wrapped around this
 * TextureView's SurfaceTexture. setFile and setPlaying call loadVideo, which creates a new player
 * only once a surface exists; onSurfaceTextureAvailable calls it again for a file set earlier. A
 * play request made before the player exists is kept in playRequested and acted on in onPrepared.
 * Starts, pauses, completion and teardown publish to playingSubject, which, while the view is
 * attached, drives a position poll feeding positionListener. The view stays transparent until
 * rendering starts, and fitVideo scales the texture using the video's metadata size.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.R;
import lynx.stock.VideoContentProvider;
import lynx.stock.util.ErrorLogger;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class InlineVideoPlayerView extends TextureView
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, TextureView.SurfaceTextureListener {

    private boolean muted;
    private boolean playRequested;
    private boolean resumeAfterPause;
    private File file;
    private MediaPlayer mediaPlayer;
    private Surface surface;

    /**
     * Static, so one retriever is shared by every instance; loadVideo uses it only to read the
     * video's width and height.
     */
    private static MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    private Runnable preparedListener;
    private Runnable completionListener;

    /**
     * Package-visible; receives playback positions in ms from the subscription made in
     * onAttachedToWindow, and while null those positions are dropped.
     */
    Action1<Integer> positionListener;

    /**
     * Starts false; the position poll keys off its latest value.
     */
    final BehaviorSubject<Boolean> playingSubject = BehaviorSubject.create(false);
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public InlineVideoPlayerView(Context context) {
        this(context, null);
    }

    public InlineVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InlineVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InlineVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode())
            setSurfaceTextureListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // while playing, poll the position every 100 ms until playback stops
        subscriptions.add(playingSubject
                .flatMap(this::applyPlayback)
                .distinctUntilChanged()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .subscribe(position -> {
                    // Interval ticks arrive on RxJava's computation scheduler, so this listener
                    // can be called off the main thread, while a just(...) position arrives on
                    // whichever thread published to playingSubject.
                    if (positionListener != null) {
                        positionListener.call(position);
                    }
                })
        );
    }

    /**
     * Maps one playing value to positions: false gives the current position once, true polls every
     * 100 ms. takeUntil emits the tick that sees playingSubject false and then completes, so one
     * more position follows a pause. Because the caller uses flatMap, not switchMap, an interval
     * keeps running until that tick even after a newer value arrives; distinctUntilChanged there
     * means a paused position such as 4200, emitted by both branches, reaches the listener once.
     */
    final Observable<Integer> applyPlayback(Boolean playing) {
        return !playing
                ? Observable.just(currentPosition())
                : Observable.interval(100L, TimeUnit.MILLISECONDS)
                        .takeUntil(tick -> !playingSubject.getValue())
                        .map(tick -> currentPosition())
                        .distinctUntilChanged();
    }

    /**
     * Returns ms, or 0 with no player or when MediaPlayer throws IllegalStateException for a call
     * in an invalid state, so the poll itself never errors.
     */
    final int currentPosition(){
        try{
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        }
        catch (IllegalStateException ignored){
            return 0;
        }
    }

    /** The video's length in ms; 0 when there is no player or it cannot tell yet. */
    final int duration(){
        try{
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        }
        catch (IllegalStateException ignored){
            return 0;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() unsubscribes the poll but leaves the CompositeSubscription usable, so a later
        // onAttachedToWindow can add a fresh one.
        subscriptions.clear();
    }

    public final void setPositionListener(BindingAdapters.IntegerCallback listener){
        // The IntegerCallback is stored in an Action1<Integer> field, so that type must be
        // assignable to it.
        positionListener = listener;
    }

    private Runnable renderStartListener;

    public final void setRenderStartListener(Runnable listener){
        renderStartListener = listener;
    }

    public final void setPreparedListener(Runnable listener){
        preparedListener = listener;
    }

    public final void setCompletionListener(Runnable listener){
        completionListener = listener;
    }

    public final void setMuted(boolean muted){
        // The flag is kept so loadVideo can apply it to a player created or reloaded later; volume
        // is 0 or 1 on both channels.
        this.muted = muted;
        if(mediaPlayer != null){
            if(muted){
                mediaPlayer.setVolume(0,0);
            }
            else{
                mediaPlayer.setVolume(1,1);
            }
        }
    }

    public final void seekTo(int msec){
        // Position in ms; ignored while no player exists, so a seek bound before the video loads
        // has no effect.
        if(mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    private boolean isMediaPlaying(){
        try {
            // isPlaying can throw IllegalStateException in invalid player states; that case counts
            // as not playing.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException ignored) {
            return false;
        }
    }

    public final void setPlaying(final boolean playing) {
        if (playing) {
            playRequested = true;
            // Without a player, the request stays in playRequested and loadVideo runs; onPrepared
            // then starts playback.
            if (mediaPlayer != null) {
                resumeAfterPause = false;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    playingSubject.onNext(true);
                }
            }
            else
                loadVideo();
        }
        else {
            playRequested = false;
            // Pauses only when actually playing, so a pause while idle or just prepared publishes
            // nothing.
            if ( isMediaPlaying()){
                if (mediaPlayer != null){
                    mediaPlayer.pause();
                    playingSubject.onNext(false);
                }
                resumeAfterPause = true;
            }
        }
    }


    /**
     * These data-binding adapters hand each bound Observable to ObservableUtils with the matching
     * attribute id and instance setter; file, playing and muted pass defaults of null, false and
     * false, while seek uses bind with no default.
     */
    @BindingAdapter("file")
    public static void setFile(final InlineVideoPlayerView playerView, final Observable<File> source) {
        ObservableUtils.bindWithDefault(
                R.attr.file,
                playerView::setFile,
                playerView,
                source,
                null
        );
    }

    @BindingAdapter("seek")
    public static void setSeek(final InlineVideoPlayerView playerView, final Observable<Integer> source) {
        ObservableUtils.bind(
                R.attr.seek,
                playerView::seekTo,
                playerView,
                source
        );
    }

    @BindingAdapter("playing")
    public static void setPlaying(final InlineVideoPlayerView playerView, final Observable<Boolean> source) {
        ObservableUtils.bindWithDefault(
                R.attr.playing,
                playerView::setPlaying,
                playerView,
                source,
                false
        );
    }

    @BindingAdapter("muted")
    public static void setMuted(final InlineVideoPlayerView playerView, final Observable<Boolean> source) {
        ObservableUtils.bindWithDefault(
                R.attr.muted,
                playerView::setMuted,
                playerView,
                source,
                false
        );
    }

    public final void setFile(File file){

        // The file is kept even without a surface, so onSurfaceTextureAvailable can load it later.
        this.file = file;

        // A null file releases the player, publishes false and hides the view; a later file builds
        // a new player.
        if(file == null){
            if(mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
                playingSubject.onNext(false);
            }
            setAlpha(0f);
        }
        else{
            loadVideo();
        }
    }

    private void loadVideo(){

        Uri source = VideoContentProvider.getUriForFile(file);
        // Without a URI nothing is loaded and any current player keeps its old source.
        if(source == null)
            return;

        try {
            retriever.setDataSource(getContext(), source);

            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

            // extractMetadata gives null for a missing key, so parseInt throws here; the catch
            // below logs it and no player is built or reloaded.
            int height = Integer.parseInt(h);
            int width = Integer.parseInt(w);

            // post() defers sizing to the view's message queue on the UI thread, using the
            // captured width and height.
            post(() -> fitVideo(width, height));

            if(mediaPlayer != null){
                // reset() returns the player to idle so setDataSource is allowed again and stops
                // playback, hence false is published; prepare() is synchronous and blocks the
                // calling thread until ready.
                mediaPlayer.reset();
                playingSubject.onNext(false);
                mediaPlayer.setDataSource(getContext(), source);
                mediaPlayer.setSurface(surface);
                mediaPlayer.prepare();

                // Volume is reapplied from the stored muted flag on each reload.
                if(muted)
                    mediaPlayer.setVolume(0,0);
                else
                    mediaPlayer.setVolume(1,1);
            }
            else{
                // Hidden until the first frame renders (onInfo) or, below KitKat, until
                // onPrepared. If no surface exists yet nothing is created, and
                // onSurfaceTextureAvailable calls loadVideo again.
                setAlpha(0f);
                if(surface != null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(getContext(), source);
                    mediaPlayer.setSurface(surface);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setOnErrorListener(this);
                    mediaPlayer.setOnInfoListener(this);
                    mediaPlayer.prepare();

                    if(muted) {
                        mediaPlayer.setVolume(0,0);
                    }
                }
            }
        }
        catch (Throwable t) {
            // Failures from the retriever, the parsing, setDataSource or prepare all end here and
            // are only logged.
            ErrorLogger.logThrowable(t);
        }
    }

    /**
     * Scales the texture to the video's aspect ratio and centres it. Example: view 1000x500, video
     * 1920x1080: both are landscape, so no swap; scaledHeight = 500 and scaledWidth = (int)(1920 /
     * 1080 * 500) = 888, giving a scale of 0.888 by 1 and offsetX = (1000 - 888) / 2 = 56.
     */
    private void fitVideo(int videoWidth, int videoHeight) {
        int width = getWidth();
        int height = getHeight();

        // match the video's orientation to the view's
        if (width > height && videoWidth < videoHeight || width < height && videoWidth > videoHeight) {
            // Example: a 1080x1920 view with a 1920x1080 video differ in orientation, so the
            // dimensions become 1080x1920, giving scale 1 by 1 and no offset.
            int swap = videoWidth;
            videoWidth = videoHeight;
            videoHeight = swap;
        }

        int scaledWidth;
        int scaledHeight;
        if (videoHeight < videoWidth) {
            scaledWidth = (int) ((double) videoWidth / videoHeight * height);
            scaledHeight = height;
        } else {
            scaledHeight = (int) ((double) videoHeight / videoWidth * width);
            scaledWidth = width;
        }

        int offsetX = (width - scaledWidth) / 2;
        int offsetY = (height - scaledHeight) / 2;

        Matrix matrix = new Matrix();
        getTransform(matrix);
        // setScale replaces the whole matrix, so scaling is about the top-left corner and the
        // translation then centres the scaled video.
        matrix.setScale((float) scaledWidth / width, (float) scaledHeight / height);
        matrix.postTranslate(offsetX, offsetY);
        setTransform(matrix);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Below KitKat the view is shown as soon as it is prepared instead of waiting for onInfo.
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            setAlpha(1f);
        }
        if(preparedListener != null)
            preparedListener.run();

        // Honours a play request made before the player existed.
        if(playRequested){
            mediaPlayer.start();
            playingSubject.onNext(true);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Publishing false ends the poll, which emits the final position.
        playingSubject.onNext(false);
        if(completionListener != null)
            completionListener.run();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the error unhandled, which makes MediaPlayer call onCompletion.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The first rendered frame makes the view visible; returning true marks the event handled.
        if(what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            setAlpha(1f);
            if(renderStartListener != null)
                renderStartListener.run();
            return true;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Replaces any earlier Surface, then loads a file that was set before the texture existed.
        if(this.surface != null)
            this.surface.release();

        this.surface = new Surface(surface);

        if(file != null)
            loadVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if(this.surface != null)
            this.surface.release();

        this.surface = new Surface(surface);
        // The current player is moved onto the new Surface.
        if(mediaPlayer != null)
            mediaPlayer.setSurface(this.surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Tears down fully; the next surface, with a non-null file, rebuilds a player from scratch
        // via loadVideo.
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                playingSubject.onNext(false);
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if(this.surface != null) {
            this.surface.release();
            this.surface = null;
        }

        setAlpha(0f);

        resumeAfterPause = false;
        // Resets muted, so the next player starts silent unless setMuted(false) runs again.
        muted = true;

        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
