/*
 * Rx callback that casts each emitted value to a File and passes it to the voice player view's
 * setFile.
 */
package lynx.stock.widget;

import java.io.File;

final class VoiceFileAction implements rx.functions.Action1 {
    private final VoicePlayerView view;

    private VoiceFileAction(final VoicePlayerView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(final VoicePlayerView view) {
        return new VoiceFileAction(view);
    }

    @Override
    public void call(final Object o) {
        this.view.setFile((File) o);
    }
}
