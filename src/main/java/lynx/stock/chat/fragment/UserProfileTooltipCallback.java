/*
 * Tooltip click listener that calls UserProfileFragment.handleTooltip with the captured fragment.
 */
package lynx.stock.chat.fragment;

final class UserProfileTooltipCallback implements com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener {
    private final UserProfileFragment fragment;

    private UserProfileTooltipCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener create(UserProfileFragment fragment) {
        return new UserProfileTooltipCallback(fragment);
    }

    @Override
    public final void onToolTipViewClicked(com.nhaarman.supertooltips.ToolTipView toolTipView) {
        // The clicked ToolTipView is dropped and the handler receives just the fragment, so the
        // response is the same whichever tooltip this listener is attached to.
        UserProfileFragment.handleTooltip(this.fragment);
    }
}
