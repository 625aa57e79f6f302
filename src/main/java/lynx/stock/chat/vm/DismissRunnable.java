/*
 * Runnable that closes the emoji status picker screen through the picker's navigator. The
 * unsaved-changes dialog uses it as its Discard action.
 */
package lynx.stock.chat.vm;

final class DismissRunnable implements Runnable {
    private final EmojiStatusPickerViewModel viewModel;

    private DismissRunnable(EmojiStatusPickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Runnable of(EmojiStatusPickerViewModel viewModel) {
        return new DismissRunnable(viewModel);
    }

    @Override
    public void run() {
        viewModel.getNavigator().closeScreen();
    }
}
