/*
 * Bound to one presenter and built only through create. On each tooltip click it calls
 * deselectStickerAnchor. The clicked ToolTipView is not passed on, so which tooltip was clicked
 * makes no difference.
 */
package lynx.stock.chat.presentation;

/**
 * Implements onToolTipViewClicked by calling deselectStickerAnchor on the presenter; it holds no other state.
 */
final class TooltipDismissListener implements com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener
{
    private final MediaTrayPresenterImpl presenter;

    private TooltipDismissListener(final MediaTrayPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    public static com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener create(final MediaTrayPresenterImpl presenter)
    {
        return new TooltipDismissListener(presenter);
    }

    @Override
    public final void onToolTipViewClicked(com.nhaarman.supertooltips.ToolTipView toolTipView)
    {
        MediaTrayPresenterImpl.deselectStickerAnchor(presenter);
    }
}
