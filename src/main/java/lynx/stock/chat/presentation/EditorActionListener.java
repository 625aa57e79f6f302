package lynx.stock.chat.presentation;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action listener whose return value comes from sendOnEditorAction. Only actionId and event are
 * passed on, not the TextView.
 */
final class EditorActionListener implements TextView.OnEditorActionListener
{
    private final MediaTrayPresenterImpl presenter;

    private EditorActionListener(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static TextView.OnEditorActionListener create(final MediaTrayPresenterImpl presenter)
    {
        return new EditorActionListener(presenter);
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event)
    {
        return MediaTrayPresenterImpl.sendOnEditorAction(presenter, actionId, event);
    }
}
