/*
 * When the tooltip view is clicked, tells the conversations fragment the tooltip was dismissed,
 * reaching that fragment through the owner it was created with.
 */
package lynx.stock.chat.fragment;

final class ConversationsTooltipCallback implements com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener {
    private final KikConversationsFragment$9 owner;

    private ConversationsTooltipCallback
            (KikConversationsFragment$9 owner) {
        this.owner = owner;
    }

    public static com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener create(KikConversationsFragment$9 owner) {
        return new ConversationsTooltipCallback(owner);
    }

    @Override
    public final void onToolTipViewClicked(com.nhaarman.supertooltips.ToolTipView toolTipView) {
        // owner.fragment is read at click time rather than at construction, so the call goes to
        // whatever that field holds when the click happens.
        owner.fragment.onTooltipDismissed();
    }
}
