/*
 * Rx mapping function that casts each item to IBioEditorViewModel.ErrorType and returns the
 * message that BioEditorViewModel.errorMessage builds for it using the held view model.
 */
package lynx.stock.chat.vm.chats.profile;

import rx.functions.Func1;

final class ErrorMessageMapper implements Func1 {
  private final BioEditorViewModel viewModel;

  private ErrorMessageMapper(BioEditorViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Func1 create(BioEditorViewModel viewModel) {
    return new ErrorMessageMapper(viewModel);
  }

  @Override
  public Object call(Object o) {
    return BioEditorViewModel.errorMessage(this.viewModel, (IBioEditorViewModel.ErrorType) o);
  }
}
