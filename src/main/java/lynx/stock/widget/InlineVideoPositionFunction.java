/*
 * Rx mapping function that ignores its input and emits the captured player's currentPosition(),
 * read at the moment each item arrives.
 */
package lynx.stock.widget;

import rx.functions.Func1;

final class InlineVideoPositionFunction implements Func1
{
    private final InlineVideoPlayerView playerView;
    
    private InlineVideoPositionFunction(final InlineVideoPlayerView playerView) {
        this.playerView = playerView;
    }
    
    public static Func1 create(final InlineVideoPlayerView inlineVideoPlayerView) {
        return new InlineVideoPositionFunction(inlineVideoPlayerView);
    }
    
    @Override
    public final Object call(final Object o) {
        return this.playerView.currentPosition();
    }
}
