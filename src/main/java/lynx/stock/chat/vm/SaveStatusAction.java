/*
 * Success callback for saving an emoji status. It sends an analytics event with the selected
 * emoji's Unicode form, then hides the progress spinner and closes the picker. It reads
 * selectedStatus when the save completes, not when it started.
 */
package lynx.stock.chat.vm;

import kik.core.chat.profile.EmojiStatus;

import rx.functions.Action0;

final class SaveStatusAction implements Action0 {
    private final EmojiStatusPickerViewModel viewModel;

    private SaveStatusAction(EmojiStatusPickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(EmojiStatusPickerViewModel viewModel) {
        return new SaveStatusAction(viewModel);
    }

    @Override
    public void call() {
        EmojiStatus emoji = viewModel.selectedStatus;
        viewModel.mixpanel.track("emoji_status_set").put("emoji_name", emoji.toUnicode()).includeDefaults().send();

        viewModel.getNavigator().hideProgressSpinner();
        viewModel.getNavigator().closeScreen();
    }
}
