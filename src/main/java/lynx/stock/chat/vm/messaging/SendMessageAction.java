/*
 * Final step of sendRecording: reports the send with the chosen effect and the converted length,
 * then sends the prepared message only when that length is positive.
 */
package lynx.stock.chat.vm.messaging;

import com.elrorel.kik.analytics.group.VoiceMessageEffectEvents;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.voice.EffectNames;

import rx.functions.Action1;

final class SendMessageAction implements Action1 {

  private final AudioRecordingViewModel viewModel;

  private final ContentMessage message;

  private SendMessageAction(AudioRecordingViewModel viewModel,
      ContentMessage message) {
    this.viewModel = viewModel;
    this.message = message;
  }

  public static Action1 create(AudioRecordingViewModel viewModel,
      ContentMessage message) {
    return new SendMessageAction(viewModel, message);
  }

  @Override
  public final void call(Object value) {
    String effect = EffectNames.nameOf(viewModel.selectedEffect);
    Float length = (Float) value;

    viewModel.reporter.report(
        VoiceMessageEffectEvents.VOICEMESSAGE_SEND.builder().effect(effect).messageLength(length));

    // A length of 0, emitted when the recorder's finish result was false, publishes null on
    // sentMessageSubject instead of sending; a negative length is handled the same way.
    if (length > 0) {
      viewModel.platformHelper.sendMessage(message, true);
      viewModel.sentMessageSubject.onNext(message);
    } else {
      viewModel.sentMessageSubject.onNext((ContentMessage) null);
    }
  }
}
