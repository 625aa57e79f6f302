/*
 * Keeps a MediaPlayer whose life follows the surface texture. open() builds and prepares the
 * player only when both a URI and a Surface exist, so it succeeds from setVideoUri or from
 * onSurfaceTextureAvailable, whichever comes second. Until the prepared callback sets prepared,
 * seekTo, start and getCurrentPosition work on resumePosition and playWhenReady instead, and the
 * callback then applies them. When the surface is destroyed, the position is saved and the player
 * released, so the next surface reopens at the same spot.
 */
package lynx.stock.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import lynx.stock.util.ErrorLogger;

/**
 * Plays a video into a TextureView, so the video can be rotated, scaled and moved like any view.
 * The player is prepared once both the URI and the surface are there; start() before that plays as
 * soon as it is ready.
 */
public class KikTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer player;
    private Surface surface;
    private Uri uri;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    /** Where playback continues, in ms, once the player is (again) prepared. */
    private int resumePosition;
    private boolean prepared;
    private boolean playWhenReady;
    private float videoWidth;
    private float videoHeight;

    public KikTextureVideoView(Context context) {
        this(context, null);
    }

    public KikTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoUri(Uri uri) {
        this.uri = uri;
        // Releasing first drops any player for the old URI; open then does nothing if the surface
        // isn't there yet.
        release();
        open();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
        // A listener set after preparation is called at once, so it doesn't miss the event.
        if (prepared && listener != null) {
            listener.onPrepared(player);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
        // The field is kept as well, so a player that open() builds later also gets this listener.
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
        if (player != null) {
            player.setOnErrorListener(listener);
        }
    }

    public void setResumePosition(int msec) {
        this.resumePosition = msec;
    }

    /** Seeks a prepared player; before that, the position is where playback will start. */
    public void seekTo(int msec) {
        if (prepared) {
            player.seekTo(msec);
        } else {
            resumePosition = msec;
        }
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : resumePosition;
    }

    /** The length in ms, or -1 while nothing is prepared. */
    public int getDuration() {
        return prepared ? player.getDuration() : -1;
    }

    /** The size the view measures itself to, in pixels; 0 lets the layout decide. */
    public void setVideoSize(float width, float height) {
        this.videoWidth = width;
        this.videoHeight = height;
        requestLayout();
    }

    public void start() {
        playWhenReady = true;
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            // The given video size overrides the parent's measure specs. For example,
            // setVideoSize(640, 360.4f) measures to 640 × 360.
            setMeasuredDimension(Math.round(videoWidth), Math.round(videoHeight));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void open() {
        if (uri == null || surface == null) {
            return;
        }
        player = new MediaPlayer();
        player.setSurface(surface);
        player.setOnCompletionListener(completionListener);
        player.setOnErrorListener(errorListener);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // A position of 0 plays from the start without a seek.
            if (resumePosition > 0) {
                mp.seekTo(resumePosition);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
            // playWhenReady carries a start() or pause() made before preparation finished.
            if (playWhenReady) {
                mp.start();
            }
        });
        // setDataSource can throw for an unreadable URI. The error is logged and the half-built
        // player is released, which leaves prepared false.
        try {
            player.setDataSource(getContext(), uri);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            ErrorLogger.logThrowable(e);
            release();
        }
    }

    private void release() {
        // prepared is cleared before releasing, so no method reaches the player once it is gone.
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        open();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (prepared) {
            // The position is read before release so that the next open seeks back to it.
            resumePosition = player.getCurrentPosition();
        }
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the texture itself, since this view renders
        // nothing more into it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
