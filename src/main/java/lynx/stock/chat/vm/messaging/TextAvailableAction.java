/*
 * Action1 binding a local id at creation; each emitted Boolean is forwarded with that id and the
 * owning view model to ContentMessageViewModel.onTextAvailable, giving one subscriber per id.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Action1;

final class TextAvailableAction implements Action1 {

  private final ContentMessageViewModel viewModel;

  private final String localID;

  private TextAvailableAction(ContentMessageViewModel viewModel, String localID) {
    this.viewModel = viewModel;
    this.localID = localID;
  }

  public static Action1 create(ContentMessageViewModel viewModel,
      String localID) {
    return new TextAvailableAction(viewModel, localID);
  }

  @Override
  public final void call(Object value) {
    ContentMessageViewModel.onTextAvailable(viewModel, localID, (Boolean) value);
  }
}
