/*
 * Runnable wrapper so ContentMessageViewModel.refreshContent can be handed to an executor or
 * handler; each run calls it with the view model captured at creation.
 */
package lynx.stock.chat.vm.messaging;

final class ContentRefreshRunnable implements Runnable {

  private final ContentMessageViewModel viewModel;

  private ContentRefreshRunnable(ContentMessageViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Runnable create(ContentMessageViewModel viewModel) {
    return new ContentRefreshRunnable(viewModel);
  }

  @Override
  public final void run() {
    ContentMessageViewModel.refreshContent(viewModel);
  }
}
