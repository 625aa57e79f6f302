/*
 * MediaPlayer error listener that delegates to VideoMediaItemFragment.handleError for the captured
 * fragment.
 */
package lynx.stock.chat.fragment;

import android.media.MediaPlayer;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    private final VideoMediaItemFragment fragment;

    private VideoErrorListener(VideoMediaItemFragment fragment) {
        this.fragment = fragment;
    }

    public static MediaPlayer.OnErrorListener create(VideoMediaItemFragment fragment) {
        return new VideoErrorListener(fragment);
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        // The what and extra codes are ignored. The returned boolean goes back to MediaPlayer,
        // where false also makes it call the completion listener.
        return VideoMediaItemFragment.handleError(this.fragment);
    }
}
