/*
 * Rx callback that unboxes each emitted value to an int and sets it as the thumb view's progress.
 */
package lynx.stock.widget;

final class VoiceThumbAction implements rx.functions.Action1 {
    private final VoiceThumbView view;

    private VoiceThumbAction(final VoiceThumbView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(final VoiceThumbView view) {
        return new VoiceThumbAction(view);
    }

    @Override
    public void call(final Object o) {
        this.view.setProgress((int)o);
    }
}
