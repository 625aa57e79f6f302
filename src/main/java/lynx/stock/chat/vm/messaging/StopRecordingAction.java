/*
 * Completion action of the 15-second recording timer: after the last tick it calls
 * finishRecording, which completes an active take and stops the recorder.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Action0;

final class StopRecordingAction implements Action0 {

  private final AudioRecordingViewModel viewModel;

  private StopRecordingAction(AudioRecordingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action0 create(AudioRecordingViewModel viewModel) {
    return new StopRecordingAction(viewModel);
  }

  @Override
  public final void call() {
    viewModel.finishRecording();
  }
}
