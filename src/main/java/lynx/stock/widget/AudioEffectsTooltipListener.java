package lynx.stock.widget;

/**
 * Calls dismissToolTip on the captured layout view every time a() is invoked; keeps no other
 * state.
 */
final class AudioEffectsTooltipListener implements com.nhaarman.supertooltips.a_2.c
{
    private final AudioEffectsLayoutView layoutView;
    
    private AudioEffectsTooltipListener(final AudioEffectsLayoutView layoutView) {
        this.layoutView = layoutView;
    }
    
    public static com.nhaarman.supertooltips.a_2.c create(final AudioEffectsLayoutView audioEffectsLayoutView) {
        return new AudioEffectsTooltipListener(audioEffectsLayoutView);
    }
    
    @Override
    public final void a() {
        this.layoutView.dismissToolTip();
    }
}
