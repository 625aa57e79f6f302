package lynx.stock.chat.presentation;

import android.view.View;

/**
 * Ignores which view was clicked and calls toggleTray on the captured presenter.
 */
final class TrayClickListener implements View.OnClickListener
{
    private final MediaTrayPresenterImpl presenter;

    private TrayClickListener(MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(MediaTrayPresenterImpl presenter)
    {
        return new TrayClickListener(presenter);
    }

    @Override
    public final void onClick(View view)
    {
        MediaTrayPresenterImpl.toggleTray(presenter);
    }
}
