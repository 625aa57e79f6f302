/*
 * Predicate that ignores its input and returns true once the view model's state is no longer
 * PLAYING; the position polling chain uses it to end itself.
 */
package lynx.stock.widget.vm;

import rx.functions.Func1;

final class NotPlayingFilter implements Func1 {
    private final VoicePlayerViewModel viewModel;

    private NotPlayingFilter(VoicePlayerViewModel model) {
        this.viewModel = model;
    }

    public static Func1 create(VoicePlayerViewModel model) {
        return new NotPlayingFilter(model);
    }

    @Override
    public final Object call(Object x) {
        return !this.viewModel.isPlaying();
    }
}
