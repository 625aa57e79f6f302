/*
 * Media-player prepared listener that, once the player is prepared, calls
 * PreviewResultsViewImpl.loopAtVolume with the player and a volume fixed at 1.0.
 */
package lynx.stock.chat.view;

import android.media.MediaPlayer;

final class PreparedVolumeListener implements MediaPlayer.OnPreparedListener {

    private final float volume;

    private PreparedVolumeListener() {
        volume = 1.0f;
    }

    public static MediaPlayer.OnPreparedListener create() {
        return new PreparedVolumeListener();
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PreviewResultsViewImpl.loopAtVolume(volume, mediaPlayer);
    }
}
