/*
 * Runnable that calls seekRange on the captured player with two ints fixed at creation, so the
 * call can be deferred or posted with its arguments already bound.
 */
package lynx.stock.widget;

final class InlineVideoSeekRunnable implements Runnable
{
    private final InlineVideoPlayerView playerView;
    /**
     * Both values reach seekRange in this order; their meaning is defined by that method.
     */
    private final int firstArg;
    private final int secondArg;
    
    private InlineVideoSeekRunnable(final InlineVideoPlayerView playerView, final int firstArg, final int secondArg) {
        this.playerView = playerView;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
    
    public static Runnable create(final InlineVideoPlayerView inlineVideoPlayerView, final int firstArg, final int secondArg) {
        return new InlineVideoSeekRunnable(inlineVideoPlayerView, firstArg, secondArg);
    }
    
    @Override
    public final void run() {
        this.playerView.seekRange(this.firstArg, this.secondArg);
    }
}
