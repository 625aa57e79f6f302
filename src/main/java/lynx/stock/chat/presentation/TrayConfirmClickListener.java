/*
 * Binds one MediaTrayPresenterImpl to a click for the confirm action. create is the only way to
 * build one, since the constructor is private, and the presenter stays fixed for the listener's
 * life.
 */
package lynx.stock.chat.presentation;

import android.view.View;

/**
 * Ignores which view was clicked and calls closeTrayAndShowAttachments on the captured presenter.
 */
final class TrayConfirmClickListener implements View.OnClickListener
{
    private final MediaTrayPresenterImpl presenter;

    private TrayConfirmClickListener(MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(MediaTrayPresenterImpl presenter)
    {
        return new TrayConfirmClickListener(presenter);
    }

    @Override
    public final void onClick(View view)
    {
        MediaTrayPresenterImpl.closeTrayAndShowAttachments(presenter);
    }
}
