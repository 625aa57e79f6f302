package lynx.stock.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

/** Voice message recording: the raw take and one file per voice effect. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    private File dir;
    private AudioRecorder recorder;

    @Before
    public void setUp() throws Exception {
        dir = Files.createTempDirectory("voice").toFile();
        // The microphone: a tone at the recorder's rate of 88.2 bytes per millisecond.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (byte) (i % 64);
                }
                try {
                    Thread.sleep(Math.max(1, (long) (size / 88.2F)));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        recorder = new AudioRecorder(id -> new File(dir, id).getPath());
    }

    private File raw() {
        return new File(dir, recorder.getPath());
    }

    @Test
    public void aFinishedTakeLeavesTheRecordingAndEveryEffect() throws Exception {
        recorder.start();
        Thread.sleep(300);
        recorder.pause();

        assertTrue(recorder.isPlayingObservable().timeout(5, TimeUnit.SECONDS).toBlocking().first());
        assertTrue(raw().length() > 0);
        for (int i = 0; i < 5; i++) {
            assertEquals(raw().length(), new File(raw().getPath() + ".Effect" + i).length());
        }
        assertEquals((int) (raw().length() / 88.2F), recorder.getState());
    }

    @Test
    public void aStoppedTakeIsDeleted() throws Exception {
        recorder.start();
        Thread.sleep(200);
        recorder.stop();

        long deadline = System.currentTimeMillis() + 5000;
        while (new File(raw().getPath() + ".Effect4").exists() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(raw().exists());
        assertFalse(new File(raw().getPath() + ".Effect0").exists());
    }
}
