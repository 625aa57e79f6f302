package lynx.stock.chat.vm.chats.profile;

import rx.functions.Func1;

final class BioEditorErrorMapper implements Func1 {
  private final BioEditorViewModel viewModel;

  private BioEditorErrorMapper(BioEditorViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Func1 create(BioEditorViewModel viewModel) {
    return new BioEditorErrorMapper(viewModel);
  }

  @Override
  public Object call(Object value) {
    // Input must be an ErrorType, or the cast throws before isSaveEnabled is called.
    return BioEditorViewModel.isSaveEnabled(this.viewModel, (IBioEditorViewModel.ErrorType) value);
  }
}
