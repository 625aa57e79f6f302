/*
 * Rx map function that ignores the incoming name event and returns the picker's current account
 * from its user store. Each passing event triggers a fresh account lookup.
 */
package lynx.stock.chat.vm;

import kik.core.datatypes.Account;

import rx.functions.Func1;

final class PictureSourceFunction implements Func1<String, Account> {
    private final EmojiStatusPickerViewModel viewModel;

    private PictureSourceFunction(EmojiStatusPickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Func1<String, Account> of
            (EmojiStatusPickerViewModel viewModel) {
        return new PictureSourceFunction(viewModel);
    }

    @Override
    public Account call(String unused) {
        return viewModel.currentUserSource.getCurrentAccount();
    }
}
