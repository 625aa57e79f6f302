/*
 * Lets callers set a source, control playback and register MediaPlayer callbacks without holding
 * the player themselves.
 */
package lynx.stock.voice;

import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Abstraction over Android's MediaPlayer.
 *
 */
public interface MediaPlayerController {

	void setSource(Uri source);
	int start();
	boolean pause();
	boolean stop();
	void prepare();
	void release();
	boolean seek(int position);
	int getPosition();

	void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);
	void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);
	void setOnErrorListener(MediaPlayer.OnErrorListener listener);
}
