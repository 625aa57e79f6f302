/*
 * Adapts a BioEditorViewModel to the input view's TextFormatter interface by passing each text,
 * together with the held view model, to the static BioEditorViewModel.formatBio.
 */
package lynx.stock.chat.vm.chats.profile;

import lynx.stock.chat.view.ValidateableInputView;

final class BioTextFormatter implements ValidateableInputView.TextFormatter {
  private final BioEditorViewModel viewModel;

  private BioTextFormatter(BioEditorViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static ValidateableInputView.TextFormatter create(BioEditorViewModel viewModel) {
    return new BioTextFormatter(viewModel);
  }

  @Override
  public String format(String text) {
    return BioEditorViewModel.formatBio(this.viewModel, text);
  }
}
