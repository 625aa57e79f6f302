/*
 * Sends an analytics event when a bio error stream reports a link in the bio.
 */
package lynx.stock.chat.vm.chats.profile;

import rx.functions.Action1;

final class BioLinkErrorAction implements Action1 {
  private final BioEditorViewModel viewModel;

  @Override
  public void call(Object value) {
    BioEditorViewModel editor = this.viewModel;
    // Other error types, including NONE, are ignored. The value must be an ErrorType.
    if ((IBioEditorViewModel.ErrorType) value == IBioEditorViewModel.ErrorType.CONTAINS_LINK) {
      editor.mixpanel.track("settings_bioinlinelinkerror_shown").prepare().send();
    }
  }

  private BioLinkErrorAction(BioEditorViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(BioEditorViewModel viewModel) {
    return new BioLinkErrorAction(viewModel);
  }
}
