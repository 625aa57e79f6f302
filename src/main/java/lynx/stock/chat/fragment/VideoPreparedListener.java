/*
 * MediaPlayer prepared listener that hands the captured fragment and the ready MediaPlayer to
 * VideoMediaItemFragment.handlePrepared.
 */
package lynx.stock.chat.fragment;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final VideoMediaItemFragment fragment;

    private VideoPreparedListener(VideoMediaItemFragment fragment) {
        this.fragment = fragment;
    }

    public static MediaPlayer.OnPreparedListener create(VideoMediaItemFragment fragment) {
        return new VideoPreparedListener(fragment);
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Unlike the completion listener, this one forwards the player, giving the handler access
        // to the prepared instance.
        VideoMediaItemFragment.handlePrepared(this.fragment, player);
    }
}
