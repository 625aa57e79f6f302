/*
 * Same shape as TextAvailableAction but forwards to ContentMessageViewModel.onTextPresent: each
 * Boolean is passed along with the local id captured at creation and the owning view model.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Action1;

final class TextPresentAction implements Action1 {

  private final ContentMessageViewModel viewModel;

  private final String localID;

  private TextPresentAction(ContentMessageViewModel viewModel,
      String localID) {
    this.viewModel = viewModel;
    this.localID = localID;
  }

  public static Action1 create(ContentMessageViewModel viewModel,
      String localID) {
    return new TextPresentAction(viewModel, localID);
  }

  @Override
  public final void call(Object value) {
    ContentMessageViewModel.onTextPresent(viewModel, localID, (Boolean) value);
  }
}
