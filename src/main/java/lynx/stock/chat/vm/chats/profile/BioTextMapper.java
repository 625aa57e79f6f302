/*
 * Rx mapping function that ignores the value of each emitted item and returns
 * BioEditorViewModel.remainingCountText for the held view model.
 */
package lynx.stock.chat.vm.chats.profile;

import rx.functions.Func1;

final class BioTextMapper implements Func1 {
  private final BioEditorViewModel viewModel;

  private BioTextMapper(BioEditorViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Func1 create(BioEditorViewModel viewModel) {
    return new BioTextMapper(viewModel);
  }

  @Override
  public Object call(Object o) {
    return BioEditorViewModel.remainingCountText(this.viewModel);
  }
}
