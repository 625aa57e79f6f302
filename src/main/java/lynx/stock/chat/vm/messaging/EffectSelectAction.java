/*
 * Action1 behind AudioRecordingViewModel's elapsed listener: each Integer it receives is passed to
 * onEffectSelected as the effect index, which starts a preview of that effect.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Action1;

final class EffectSelectAction implements Action1 {

  private final AudioRecordingViewModel viewModel;

  private EffectSelectAction(AudioRecordingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(AudioRecordingViewModel viewModel) {
    return new EffectSelectAction(viewModel);
  }

  @Override
  public final void call(Object value) {
    AudioRecordingViewModel.onEffectSelected(viewModel, (Integer) value);
  }
}
