/*
 * Error handler of the send pipeline in AudioRecordingViewModel.sendRecording: on a conversion
 * failure it publishes null on sentMessageSubject, the same signal SendMessageAction gives for an
 * empty recording, so subscribers learn nothing was sent.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.messageExtensions.ContentMessage;

import rx.functions.Action1;

final class ConversionErrorAction implements Action1 {

  private final AudioRecordingViewModel viewModel;

  private ConversionErrorAction(AudioRecordingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(AudioRecordingViewModel viewModel) {
    return new ConversionErrorAction(viewModel);
  }

  @Override
  public final void call(Object value) {
    Throwable t = (Throwable) value;

    StringBuilder builder = new StringBuilder("exception called during converting!!!!");

    builder.append(t.toString());
    viewModel.sentMessageSubject.onNext((ContentMessage) null);
  }
}
