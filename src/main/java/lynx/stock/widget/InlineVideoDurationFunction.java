/*
 * Rx mapping function that ignores its input and emits the captured player's duration(), read at
 * the moment each item arrives.
 */
package lynx.stock.widget;

import rx.functions.Func1;

final class InlineVideoDurationFunction implements Func1
{
    private final InlineVideoPlayerView playerView;
    
    private InlineVideoDurationFunction(final InlineVideoPlayerView playerView) {
        this.playerView = playerView;
    }
    
    public static Func1 create(final InlineVideoPlayerView inlineVideoPlayerView) {
        return new InlineVideoDurationFunction(inlineVideoPlayerView);
    }
    
    @Override
    public final Object call(final Object o) {
        return this.playerView.duration();
    }
}
