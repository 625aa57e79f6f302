/*
 * Runnable that calls refreshState on the view model captured at creation, so the refresh can be
 * posted to an executor or handler.
 */
package lynx.stock.chat.vm.messaging;

final class ViewModelRunnable implements Runnable {

  private final ContentMessageViewModel viewModel;

  private ViewModelRunnable(ContentMessageViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Runnable create(ContentMessageViewModel viewModel) {
    return new ViewModelRunnable(viewModel);
  }

  @Override
  public final void run() {
    viewModel.refreshState();
  }
}
