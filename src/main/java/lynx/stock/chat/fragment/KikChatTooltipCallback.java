/*
 * Tooltip click listener that routes clicks to KikChatFragment.handleTooltip for the captured
 * fragment.
 */
package lynx.stock.chat.fragment;

final class KikChatTooltipCallback implements com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener {
    private final KikChatFragment fragment;

    private KikChatTooltipCallback(KikChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener create(KikChatFragment fragment) {
        return new KikChatTooltipCallback(fragment);
    }

    @Override
    public final void onToolTipViewClicked(com.nhaarman.supertooltips.ToolTipView toolTipView) {
        // The clicked ToolTipView is not forwarded; the handler gets just the fragment.
        KikChatFragment.handleTooltip(this.fragment);
    }
}
