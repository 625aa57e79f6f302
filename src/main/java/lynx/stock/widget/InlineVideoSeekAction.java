package lynx.stock.widget;

import rx.functions.Action1;

/**
 * Passes each emitted Integer to seekTo; other types throw ClassCastException before seekTo is
 * reached.
 */
final class InlineVideoSeekAction implements Action1
{
    private final InlineVideoPlayerView playerView;
    
    private InlineVideoSeekAction(final InlineVideoPlayerView playerView) {
        this.playerView = playerView;
    }
    
    public static Action1 create(final InlineVideoPlayerView inlineVideoPlayerView) {
        return new InlineVideoSeekAction(inlineVideoPlayerView);
    }
    
    @Override
    public final void call(final Object o) {
        this.playerView.seekTo((Integer)o);
    }
}
