/*
 * Adapts VoicePlayerView.setControlsColor to an rx Action1, so an Observable of colour Integers
 * can drive it.
 */
package lynx.stock.widget;

/**
 * Forwards each emitted Integer to setControlsColor; null fails unboxing.
 */
final class VoiceControlsColorAction implements rx.functions.Action1 {
    private final VoicePlayerView view;

    private VoiceControlsColorAction(final VoicePlayerView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(final VoicePlayerView view) {
        return new VoiceControlsColorAction(view);
    }

    @Override
    public void call(final Object o) {
        // Any value that is not an Integer fails this cast with ClassCastException.
        this.view.setControlsColor((int) o);
    }
}
