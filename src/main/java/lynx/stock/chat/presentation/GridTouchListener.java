package lynx.stock.chat.presentation;

import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that passes the captured GridLayoutManager and the event to noteGridAtTop. That
 * result decides whether the touch is consumed, and the touched view is not passed on.
 */
final class GridTouchListener implements View.OnTouchListener
{
    private final MediaTrayPresenterImpl presenter;
    private final GridLayoutManager layoutManager;

    private GridTouchListener(final MediaTrayPresenterImpl presenter, final GridLayoutManager layoutManager)
    {
        this.presenter = presenter;
        this.layoutManager = layoutManager;
    }

    public static View.OnTouchListener create(final MediaTrayPresenterImpl presenter, final GridLayoutManager layoutManager)
    {
        return new GridTouchListener(presenter, layoutManager);
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event)
    {
        return MediaTrayPresenterImpl.noteGridAtTop(presenter, layoutManager, event);
    }
}
