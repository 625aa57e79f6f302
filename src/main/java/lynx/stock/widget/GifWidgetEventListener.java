/*
 * Event listener that casts each event's payload to Boolean and hands it to the widget's
 * setVisible; the sender is ignored.
 */
package lynx.stock.widget;

import com.fenterex.events.EventListener;

final class GifWidgetEventListener implements EventListener
{
    private final GifWidget widget;
    
    private GifWidgetEventListener(final GifWidget widget) {
        this.widget = widget;
    }
    
    public static EventListener create(final GifWidget gifWidget) {
        return new GifWidgetEventListener(gifWidget);
    }
    
    @Override
    public final void onEvent(final Object sender, final Object visible) {
        this.widget.setVisible((Boolean)visible);
    }
}
