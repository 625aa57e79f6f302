/*
 * Receives recorded PCM chunks and, for each of the five effect indexes, runs the native effect on
 * a copy of the chunk and appends the result to the matching effect file.
 */
package lynx.stock.voice;

import com.elrorel.kik.media.NativeRoundsVidyoClient;

import java.io.IOException;
import java.nio.ByteBuffer;

final class EffectsWriter implements rx.functions.Action1 {
    private final AudioRecorder recorder;

    private EffectsWriter(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public static rx.functions.Action1 create(AudioRecorder recorder) {
        return new EffectsWriter(recorder);
    }

    @Override
    public final void call(Object o) {
        ByteBuffer buffer = (ByteBuffer) o;
        byte[] currentBuffer = buffer.array();
        byte[] tempBuffer = new byte[currentBuffer.length];

        for (int i = 0; i < 5; i++) {
            // The copy is refreshed before each effect, so every effect starts from the raw chunk
            // rather than from the previous effect's output.
            System.arraycopy(currentBuffer, 0, tempBuffer, 0, currentBuffer.length);

            NativeRoundsVidyoClient.SoundEffectsApplyEffect(i, tempBuffer, tempBuffer.length);

            try {
                if (recorder.effectStreams[i] != null)
                    recorder.effectStreams[i].write(tempBuffer);
            } catch (IOException e) {
                // Rethrown unchecked so that Rx routes the failure to the subscription's error
                // action.
                throw rx.exceptions.Exceptions.propagate(e);
            }
        }
    }
}
