/*
 * Maps each selected emoji status to true when it differs from the picker's initial status. It
 * delegates to isSameStatus, so a null status matches only a null initial status.
 */
package lynx.stock.chat.vm;

import kik.core.chat.profile.EmojiStatus;

import rx.functions.Func1;

final class NotCurrentStatusFunction implements Func1<EmojiStatus, Boolean> {
    private final EmojiStatusPickerViewModel viewModel;

    private NotCurrentStatusFunction(EmojiStatusPickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Func1<EmojiStatus, Boolean> of(EmojiStatusPickerViewModel viewModel) {
        return new NotCurrentStatusFunction(viewModel);
    }

    @Override
    public Boolean call(EmojiStatus attemptedSelect) {
        return !viewModel.isSameStatus(attemptedSelect);
    }
}
