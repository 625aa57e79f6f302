/*
 * Runnable that calls update on the captured GIF widget each time it runs, so an update can be
 * posted as a task.
 */
package lynx.stock.widget;

final class GifWidgetUpdateRunnable implements Runnable
{
    private final GifWidget widget;
    
    private GifWidgetUpdateRunnable(final GifWidget widget) {
        this.widget = widget;
    }
    
    public static Runnable create(final GifWidget gifWidget) {
        return new GifWidgetUpdateRunnable(gifWidget);
    }
    
    @Override
    public final void run() {
        this.widget.update();
    }
}
