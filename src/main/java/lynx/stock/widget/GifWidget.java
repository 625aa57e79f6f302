package lynx.stock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The GIF page of the media tray. It is shown or hidden with the tray, and its content runs
 * (plays) only between start and stop; update asks a running page to refresh.
 */
public class GifWidget extends FrameLayout {

    private boolean running;

    public GifWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisible(Boolean visible) {
        setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }

    public void start() {
        running = true;
        update();
    }

    public void stop() {
        running = false;
    }

    /** Redraws the page while it runs. */
    public void update() {
        if (running) {
            invalidate();
            requestLayout();
        }
    }

    public boolean isRunning() {
        return running;
    }
}
