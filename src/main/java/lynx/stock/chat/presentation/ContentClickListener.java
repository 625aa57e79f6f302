package lynx.stock.chat.presentation;

import android.view.View;

import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * Click listener that passes the view and message captured at creation to toggleSelected. The
 * clicked view argument is ignored, so it need not match the captured one.
 */
final class ContentClickListener implements View.OnClickListener
{
    private final MediaTrayPresenterImpl presenter;
    private final View view;
    private final ContentMessage message;

    private ContentClickListener(final MediaTrayPresenterImpl presenter, final View view, final ContentMessage message)
    {
        this.presenter = presenter;
        this.view = view;
        this.message = message;
    }

    public static View.OnClickListener create(final MediaTrayPresenterImpl presenter, final View view, final ContentMessage message)
    {
        return new ContentClickListener(presenter, view, message);
    }

    @Override
    public final void onClick(final View clicked)
    {
        MediaTrayPresenterImpl.toggleSelected(presenter, view, message);
    }
}
