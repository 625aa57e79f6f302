package lynx.stock.voice;

/**
 * On a stream error, closes the effect files and reports false, or deletes the files if a cancel
 * was requested.
 */
final class RecordingErrorHandler implements rx.functions.Action1 {
    private final AudioRecorder recorder;

    private RecordingErrorHandler(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public static rx.functions.Action1 create(AudioRecorder recorder) {
        return new RecordingErrorHandler(recorder);
    }

    @Override
    public final void call(Object o) {
        recorder.finish(false);
    }
}
