/*
 * Maps a recording state to true only for Started and PreCanceling, the same test as
 * isRecordingActive, so getRecordingObservable stays true during a pending cancel as well.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class RecordingStateFilter implements Func1 {

  private static final RecordingStateFilter INSTANCE = new RecordingStateFilter();

  private RecordingStateFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    IAudioRecordingViewModel.AudioRecordingState state = (IAudioRecordingViewModel.AudioRecordingState) value;

    return (state == IAudioRecordingViewModel.AudioRecordingState.Started
        || state == IAudioRecordingViewModel.AudioRecordingState.PreCanceling);
  }
}
