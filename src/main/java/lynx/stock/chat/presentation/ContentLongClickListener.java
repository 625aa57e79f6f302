package lynx.stock.chat.presentation;

import android.view.View;

import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * Long-click listener that passes the captured view and message to removeAttachedView. That result
 * decides whether the long click is consumed.
 */
final class ContentLongClickListener implements View.OnLongClickListener
{
    private final MediaTrayPresenterImpl presenter;
    private final View view;
    private final ContentMessage message;

    private ContentLongClickListener(final MediaTrayPresenterImpl presenter, final View view, final ContentMessage message)
    {
        this.presenter = presenter;
        this.view = view;
        this.message = message;
    }

    public static View.OnLongClickListener create(final MediaTrayPresenterImpl presenter, final View view, final ContentMessage message)
    {
        return new ContentLongClickListener(presenter, view, message);
    }

    @Override
    public final boolean onLongClick(final View clicked)
    {
        return MediaTrayPresenterImpl.removeAttachedView(presenter, view, message);
    }
}
