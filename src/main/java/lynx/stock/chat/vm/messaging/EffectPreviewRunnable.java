/*
 * Runs on the view model's executor to play the current recording with one effect and report it: a
 * play event on every run, and a pause event only when the returned range is not empty. The
 * recording id is read when the task runs, not when the effect was picked.
 */
package lynx.stock.chat.vm.messaging;

import com.elrorel.kik.analytics.group.VoiceMessageEffectEvents;
import com.elrorel.kik.analytics.group.VoiceMessageEffectTimeEvents;

import lynx.stock.voice.EffectNames;
import lynx.stock.voice.EffectPreviewPlayer;

final class EffectPreviewRunnable implements Runnable {

  private final AudioRecordingViewModel viewModel;

  private final int effectIndex;

  private EffectPreviewRunnable(AudioRecordingViewModel viewModel, int effectIndex) {
    this.viewModel = viewModel;
    this.effectIndex = effectIndex;
  }

  public static Runnable create(AudioRecordingViewModel viewModel, int effectIndex) {
    return new EffectPreviewRunnable(viewModel, effectIndex);
  }

  @Override
  public final void run() {
    EffectPreviewPlayer.Range range =
        viewModel.effectPreviewer.playEffect(viewModel.recorder.getRecordingId(), effectIndex);
    String effect = EffectNames.nameOf(effectIndex);

    viewModel.reporter.report(
        VoiceMessageEffectEvents.VOICEMESSAGE_PREVIEW_PLAY.builder().effect(effect).messageLength(range.getEnd()));

    // Equal start and end report no pause; otherwise start is sent as the time played and end as
    // the message length. Example: start 3 and end 8 give a pause event with timePlayed 3 and
    // messageLength 8.
    if (range.getEnd() != range.getStart()) {
      viewModel.reporter.report(
          VoiceMessageEffectTimeEvents.VOICEMESSAGE_PREVIEW_PAUSE.builder().timePlayed(range.getStart()).effect(effect)
              .messageLength(range.getEnd()));
    }
  }
}
