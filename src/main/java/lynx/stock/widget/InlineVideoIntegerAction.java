/*
 * Rx action that unboxes each emitted value to int and seeks the player there; null throws
 * NullPointerException and a non-Integer throws ClassCastException.
 */
package lynx.stock.widget;

import rx.functions.Action1;

final class InlineVideoIntegerAction implements Action1
{
    private final InlineVideoPlayerView playerView;
    
    private InlineVideoIntegerAction(final InlineVideoPlayerView playerView) {
        this.playerView = playerView;
    }
    
    public static Action1 create(final InlineVideoPlayerView inlineVideoPlayerView) {
        return new InlineVideoIntegerAction(inlineVideoPlayerView);
    }
    
    @Override
    public final void call(final Object o) {
        this.playerView.seekTo((int)o);
    }
}
