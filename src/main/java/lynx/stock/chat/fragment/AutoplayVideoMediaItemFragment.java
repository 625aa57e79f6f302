package lynx.stock.chat.fragment;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;

/**
 * A page for a video sent to play on its own: it starts as soon as it is ready, shows no controls
 * and starts over when it ends.
 */
public class AutoplayVideoMediaItemFragment extends VideoMediaItemFragment {

    public static MediaItemFragment newInstance(KikContentMessageParcelable parcelable, String videoUrl, String previewUrl) {
        return initFragment(new AutoplayVideoMediaItemFragment(), parcelable, videoUrl, previewUrl);
    }

    @Override
    protected void setupPlayControls() {
        playbackState.markStarted();
        play();
    }

    @Override
    protected void resetPlayback() {
        _textureView.seekTo(0);
        play();
    }
}
