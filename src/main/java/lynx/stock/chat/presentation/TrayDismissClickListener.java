/*
 * Turns a click into MediaTrayPresenterImpl.dismissTray for one presenter. create is the only way
 * to build one, since the constructor is private, and the presenter stays fixed for the listener's
 * life.
 */
package lynx.stock.chat.presentation;

import android.view.View;

/**
 * Ignores which view was clicked and calls dismissTray on the captured presenter.
 */
final class TrayDismissClickListener implements View.OnClickListener
{
    private final MediaTrayPresenterImpl presenter;

    private TrayDismissClickListener(MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(MediaTrayPresenterImpl presenter)
    {
        return new TrayDismissClickListener(presenter);
    }

    @Override
    public final void onClick(View view)
    {
        MediaTrayPresenterImpl.dismissTray(presenter);
    }
}
