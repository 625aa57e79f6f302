package lynx.stock.widget;

/**
 * Forwards each emitted Integer to setControlsColor, not to a progress setter; null fails
 * unboxing.
 */
final class VoiceProgressAction implements rx.functions.Action1 {
    private final VoicePlayerView view;

    private VoiceProgressAction(final VoicePlayerView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(final VoicePlayerView view) {
        return new VoiceProgressAction(view);
    }

    @Override
    public void call(final Object o) {
        this.view.setControlsColor((int) o);
    }
}
