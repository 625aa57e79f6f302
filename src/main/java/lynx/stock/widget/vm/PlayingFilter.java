/*
 * Predicate that ignores its input and passes values only while the view model's state is PLAYING;
 * it removes the final tick that takeUntil lets through.
 */
package lynx.stock.widget.vm;

import rx.functions.Func1;

final class PlayingFilter implements Func1 {
    private final VoicePlayerViewModel viewModel;

    private PlayingFilter(VoicePlayerViewModel model) {
        viewModel = model;
    }

    public static Func1 create(VoicePlayerViewModel model) {
        return new PlayingFilter(model);
    }

    @Override
    public final Object call(Object x) {
        return viewModel.isPlaying();
    }
}
