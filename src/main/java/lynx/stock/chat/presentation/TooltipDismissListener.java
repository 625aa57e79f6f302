package lynx.stock.chat.presentation;

/**
 * Implements a() by calling access$18000 on the presenter; it holds no other state.
 */
final class TooltipDismissListener implements com.nhaarman.supertooltips.a_2.c
{
    private final MediaTrayPresenterImpl presenter;

    private TooltipDismissListener(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static com.nhaarman.supertooltips.a_2.c create(final MediaTrayPresenterImpl presenter)
    {
        return new TooltipDismissListener(presenter);
    }

    @Override
    public final void a()
    {
        MediaTrayPresenterImpl.access$18000(presenter);
    }
}
