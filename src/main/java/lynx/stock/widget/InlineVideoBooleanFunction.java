/*
 * Rx mapping function that casts each emitted value to Boolean, passes it to the player's
 * applyPlayback and emits what that returns; non-Boolean input throws ClassCastException.
 */
package lynx.stock.widget;

import rx.functions.Func1;

final class InlineVideoBooleanFunction implements Func1
{
    private final InlineVideoPlayerView playerView;
    
    private InlineVideoBooleanFunction(final InlineVideoPlayerView playerView) {
        this.playerView = playerView;
    }
    
    public static Func1 create(final InlineVideoPlayerView inlineVideoPlayerView) {
        return new InlineVideoBooleanFunction(inlineVideoPlayerView);
    }
    
    @Override
    public final Object call(final Object o) {
        return this.playerView.applyPlayback((Boolean)o);
    }
}
