/*
 * Timer subscriber that publishes each tick on elapsedSubject and then stores it in elapsed, which
 * finishRecording later copies; it runs on the main thread because the timer observes there.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Action1;

final class ProgressUpdateAction implements Action1 {

  private final AudioRecordingViewModel viewModel;

  private ProgressUpdateAction(AudioRecordingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(AudioRecordingViewModel viewModel) {
    return new ProgressUpdateAction(viewModel);
  }

  @Override
  public final void call(Object value) {
    Integer index = (Integer) value;
    viewModel.elapsedSubject.onNext(index);
    viewModel.elapsed = index.intValue();
  }
}
