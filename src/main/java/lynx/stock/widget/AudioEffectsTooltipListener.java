package lynx.stock.widget;

/**
 * Calls dismissToolTip on the captured layout view every time the tooltip is tapped; keeps no other
 * state.
 */
final class AudioEffectsTooltipListener implements com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener
{
    private final AudioEffectsLayoutView layoutView;
    
    private AudioEffectsTooltipListener(final AudioEffectsLayoutView layoutView) {
        this.layoutView = layoutView;
    }
    
    public static com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener create(final AudioEffectsLayoutView audioEffectsLayoutView) {
        return new AudioEffectsTooltipListener(audioEffectsLayoutView);
    }
    
    @Override
    public final void onToolTipViewClicked(final com.nhaarman.supertooltips.ToolTipView toolTipView) {
        this.layoutView.dismissToolTip();
    }
}
