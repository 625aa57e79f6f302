package lynx.stock.voice;

/**
 * On completion, closes the effect files and reports true, or deletes them after a cancel.
 */
final class StopRecordingAction implements rx.functions.Action0 {
    private final AudioRecorder recorder;

    private StopRecordingAction(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public static rx.functions.Action0 create(AudioRecorder recorder) {
        return new StopRecordingAction(recorder);
    }

    @Override
    public final void call() {
        recorder.finish(true);
    }
}
