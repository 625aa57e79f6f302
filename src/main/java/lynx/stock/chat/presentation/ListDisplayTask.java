package lynx.stock.chat.presentation;

import java.util.List;

/**
 * Runnable that passes the captured list to updateMediaAreaVisibility. The list is held by reference until it
 * runs.
 */
final class ListDisplayTask implements Runnable
{
    private final MediaTrayPresenterImpl presenter;
    private final List items;

    private ListDisplayTask(final MediaTrayPresenterImpl presenter, final List items)
    {
        this.presenter = presenter;
        this.items = items;
    }

    public static Runnable create(final MediaTrayPresenterImpl presenter, final List items)
    {
        return new ListDisplayTask(presenter, items);
    }

    @Override
    public final void run()
    {
        MediaTrayPresenterImpl.updateMediaAreaVisibility(presenter, items);
    }
}
