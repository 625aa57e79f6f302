/*
 * Action1 that forwards each emitted Bundle, cast from Object, to
 * ContentMessageViewModel.restoreBundle with the view model captured at creation; a non-Bundle
 * value throws ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import android.os.Bundle;

import rx.functions.Action1;

final class BundleRestoreAction implements Action1 {

  private final ContentMessageViewModel viewModel;

  private BundleRestoreAction(ContentMessageViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(ContentMessageViewModel viewModel) {
    return new BundleRestoreAction(viewModel);
  }

  @Override
  public final void call(Object value) {
    ContentMessageViewModel.restoreBundle(viewModel, (Bundle) value);
  }
}
