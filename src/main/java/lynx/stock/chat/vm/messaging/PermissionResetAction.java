/*
 * Subscribed to the permission stream in attach: a false value resets the recording view model to
 * Ready and stops any preview, while true values are ignored.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Action1;

final class PermissionResetAction implements Action1 {

  private final AudioRecordingViewModel viewModel;

  private PermissionResetAction(AudioRecordingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(AudioRecordingViewModel viewModel) {
    return new PermissionResetAction(viewModel);
  }

  @Override
  public final void call(Object value) {
    Boolean bool = (Boolean) value;

    if (!bool.booleanValue()) {
      viewModel.reset();
    }
  }
}
