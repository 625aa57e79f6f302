package lynx.stock.chat.vm.messaging;

import rx.Observable;
import rx.functions.Func1;

/**
 * Chooses what to send from the recorder's first finish result. When true, previews are stopped
 * and a waveform is generated with the selected effect. When false, the message is reported
 * cancelled and a length of 0 is emitted, which SendMessageAction treats as nothing to send.
 */
final class ConvertAudioFunc implements Func1 {

  private final AudioRecordingViewModel viewModel;

  private final String audioPath;

  private ConvertAudioFunc(AudioRecordingViewModel viewModel,
      String audioPath) {
    this.viewModel = viewModel;
    this.audioPath = audioPath;
  }

  public static Func1 create(AudioRecordingViewModel viewModel,
      String audioPath) {
    return new ConvertAudioFunc(viewModel, audioPath);
  }

  @Override
  public final Object call(Object value) {
    Boolean bool = (Boolean) value;
    Observable result;

    if (bool.booleanValue()) {
      viewModel.effectPreviewer.stopPlayback();

      result = viewModel.effectManager.generateWaveform(audioPath, viewModel.selectedEffect);
    } else {
      viewModel.effectManager.reportCancelled(audioPath);
      result = Observable.just(new Float(0.0F));
    }

    return result;
  }
}
