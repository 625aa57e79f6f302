/*
 * Runnable that calls stop on the captured GIF widget each time it runs, so stopping can be posted
 * as a task.
 */
package lynx.stock.widget;

final class GifWidgetStopRunnable implements Runnable
{
    private final GifWidget widget;
    
    private GifWidgetStopRunnable(final GifWidget widget) {
        this.widget = widget;
    }
    
    public static Runnable create(final GifWidget gifWidget) {
        return new GifWidgetStopRunnable(gifWidget);
    }
    
    @Override
    public final void run() {
        this.widget.stop();
    }
}
