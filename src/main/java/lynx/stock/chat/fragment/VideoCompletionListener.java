/*
 * MediaPlayer completion listener that calls handleCompletion on the captured
 * VideoMediaItemFragment when playback finishes.
 */
package lynx.stock.chat.fragment;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private final VideoMediaItemFragment fragment;

    private VideoCompletionListener(VideoMediaItemFragment fragment) {
        this.fragment = fragment;
    }

    public static MediaPlayer.OnCompletionListener create(VideoMediaItemFragment fragment) {
        return new VideoCompletionListener(fragment);
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // The MediaPlayer argument is not passed on; the fragment handles completion without it.
        this.fragment.handleCompletion();
    }
}
