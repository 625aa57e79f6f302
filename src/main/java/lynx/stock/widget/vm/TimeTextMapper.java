/*
 * Turns a position into the label the user sees; a position of 0 means nothing is under way, so
 * the label shows the total duration instead.
 */
package lynx.stock.widget.vm;

import rx.functions.Func1;

final class TimeTextMapper implements Func1 {
    private final VoicePlayerViewModel viewModel;

    private TimeTextMapper(VoicePlayerViewModel model) {
        viewModel = model;
    }

    public static Func1 create(VoicePlayerViewModel model) {
        return new TimeTextMapper(model);
    }

    @Override
    public final Object call(Object x) {
        Integer position = (Integer)x;
        // Example: position 0 with durationMs 12000 gives 0:12, and position 4500 gives 0:04.
        return position == 0 ? VoicePlayerViewModel.formatTime(viewModel.durationMs) : VoicePlayerViewModel.formatTime(position);
    }
}
