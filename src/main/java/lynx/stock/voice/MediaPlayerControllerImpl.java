/*
 * Wraps a MediaPlayer that is created lazily and exists only between prepare and stop or release.
 * setSource and the three listener setters only record values. prepare copies them into a new
 * player and starts asynchronous preparation, so they must be set before prepare to take effect.
 * start resumes an existing player, or calls prepare when no player exists.
 */
package lynx.stock.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;

import lynx.stock.util.ErrorLogger;

public final class MediaPlayerControllerImpl implements MediaPlayerController {

    private Uri source;
    private MediaPlayer player;
    private Context context;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;

    public MediaPlayerControllerImpl(Context context) {
        this.context = context;
    }

    /**
     * Returns 1 when an existing player was started and 2 when no player existed and prepare was
     * called instead. 2 is also returned when no source is set, although nothing then happens.
     */
    @Override
    public final int start() {
        if (player != null) {
            if (player != null) {
                player.start();
            }
            return 1;
        } else {
            prepare();
            return 2;
        }
    }

    @Override
    public final boolean pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            return true;
        }
        return false;
    }

    @Override
    public final boolean stop() {
        // Stops playback if it is running, then resets, releases and drops the player, so the next
        // start builds a new one through prepare. Returns false only when no player existed.
        boolean stopped = false;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            player.release();
            player = null;
            stopped = true;
        }
        return stopped;
    }

    @Override
    public final void setSource(Uri source) {
        this.source = source;
    }

    @Override
    public final void prepare() {
        // Does nothing when no source is set or a player already exists, so repeated calls do not
        // restart preparation.
        try {
            if (source != null) {
                if (player == null) {
                    player = new MediaPlayer();
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setDataSource(context, source);
                    player.setOnPreparedListener(preparedListener);
                    player.setOnCompletionListener(completionListener);
                    player.setOnErrorListener(errorListener);
                    player.prepareAsync();
                }
            }
        } catch (Throwable e) {
            // Any failure while building or configuring the player is logged and the partly built
            // player is released. player is left null, so a later prepare starts over.
            ErrorLogger.logThrowable(e);
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    @Override
    public final boolean seek(int offset) {
        // Returns false only when no player exists. MediaPlayer performs the seek itself
        // asynchronously.
        if (player != null) {
            player.seekTo(offset);
            return true;
        }
        return false;
    }

    @Override
    public final int getPosition() {
        // getCurrentPosition can throw IllegalStateException in some player states; that case
        // reports 0, the same as having no player.
        try {
            if (player != null) {
                return player.getCurrentPosition();
            }
        } catch (IllegalStateException e) {
        }
        return 0;
    }

    @Override
    public final void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public final void setOnPreparedListener(OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

}
