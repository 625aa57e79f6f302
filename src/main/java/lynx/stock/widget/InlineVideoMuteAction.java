/*
 * Rx action that unboxes each emitted value to boolean and passes it to setMuted; null throws
 * NullPointerException and other types throw ClassCastException.
 */
package lynx.stock.widget;

import rx.functions.Action1;

final class InlineVideoMuteAction implements Action1
{
    private final InlineVideoPlayerView playerView;
    
    private InlineVideoMuteAction(final InlineVideoPlayerView playerView) {
        this.playerView = playerView;
    }
    
    public static Action1 create(final InlineVideoPlayerView inlineVideoPlayerView) {
        return new InlineVideoMuteAction(inlineVideoPlayerView);
    }
    
    @Override
    public final void call(final Object o) {
        this.playerView.setMuted((boolean)o);
    }
}
