/*
 * Maps each polling tick, whose value is ignored, to the current position read from the view
 * model's player controller.
 */
package lynx.stock.widget.vm;

import rx.functions.Func1;

final class PositionSupplier implements Func1 {
    private final VoicePlayerViewModel viewModel;

    private PositionSupplier(VoicePlayerViewModel model) {
        viewModel = model;
    }

    public static Func1 create(VoicePlayerViewModel model) {
        return new PositionSupplier(model);
    }

    @Override
    public final Object call(Object x) {
        return this.viewModel.player.getPosition();
    }
}
