/*
 * Runnable that calls start on the captured GIF widget each time it runs, so starting can be
 * posted as a task.
 */
package lynx.stock.widget;

final class GifWidgetStartRunnable implements Runnable
{
    private final GifWidget widget;
    
    private GifWidgetStartRunnable(final GifWidget widget) {
        this.widget = widget;
    }
    
    public static Runnable create(final GifWidget gifWidget) {
        return new GifWidgetStartRunnable(gifWidget);
    }
    
    @Override
    public final void run() {
        this.widget.start();
    }
}
