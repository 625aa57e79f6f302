/*
 * Error callback for saving an emoji status: hides the progress spinner, then shows an "oops"
 * dialog asking the user to try again. It does not close the screen, so the user can still save
 * the same selection again.
 */
package lynx.stock.chat.vm;

import lynx.stock.R;

import rx.functions.Action1;

final class ErrorDialogAction implements Action1 {
    private final EmojiStatusPickerViewModel viewModel;

    private ErrorDialogAction(EmojiStatusPickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(EmojiStatusPickerViewModel viewModel) {
        return new ErrorDialogAction(viewModel);
    }

    @Override
    public void call(Object unused) {
        viewModel.getNavigator().hideProgressSpinner();
        // The only button is OK, and its action is null, so pressing it runs nothing beyond the
        // dialog's own handling.
        viewModel.getNavigator().showDialog(new DialogViewModel.Builder()
                                                    .setTitle(viewModel.resources
                                                                      .getString(R.string
                                                                                         .title_oops))
                                                    .setMessage(viewModel.resources
                                                                        .getString(R
                                                                                           .string
                                                                                           .something_went_wrong_try_again))
                                                    .setPositiveAction(viewModel.resources
                                                                               .getString(R.string
                                                                                                  .ok), null)
                                                    .build());
    }
}
