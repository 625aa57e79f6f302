/*
 * Rx action that hands each emitted File to the player's setFile; a value of any other type throws
 * ClassCastException, while null is passed through.
 */
package lynx.stock.widget;

import java.io.File;

import rx.functions.Action1;

final class InlineVideoFileAction implements Action1
{
    private final InlineVideoPlayerView playerView;
    
    private InlineVideoFileAction(final InlineVideoPlayerView playerView) {
        this.playerView = playerView;
    }
    
    public static Action1 create(final InlineVideoPlayerView inlineVideoPlayerView) {
        return new InlineVideoFileAction(inlineVideoPlayerView);
    }
    
    @Override
    public final void call(final Object o) {
        this.playerView.setFile((File)o);
    }
}
