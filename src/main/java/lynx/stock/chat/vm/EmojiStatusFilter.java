/*
 * Maps each emitted status to whether it equals the view model's own status, giving false for
 * null, so an emoji row can tell whether it is the selected one.
 */
package lynx.stock.chat.vm;

import kik.core.chat.profile.EmojiStatus;

import rx.functions.Func1;

final class EmojiStatusFilter implements Func1 {

    @Override
    public final Object call(Object emojiStatus) {
        EmojiStatus status = (EmojiStatus)emojiStatus;
        return status != null && status.equals(viewModel.emojiStatus);
    }

    private EmojiStatusFilter(EmojiViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Func1 create(EmojiViewModel viewModel) {
        return new EmojiStatusFilter(viewModel);
    }

    private final EmojiViewModel viewModel;

}
