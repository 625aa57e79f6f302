/*
 * Rx callback that unboxes each emitted value to a boolean and passes it to the player view's
 * setPlaying.
 */
package lynx.stock.widget;

final class VoicePlaybackAction implements rx.functions.Action1 {
    private final VoicePlayerView view;

    private VoicePlaybackAction(final VoicePlayerView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(final VoicePlayerView view) {
        return new VoicePlaybackAction(view);
    }

    @Override
    public void call(final Object o) {
        this.view.setPlaying((boolean) o);
    }
}
