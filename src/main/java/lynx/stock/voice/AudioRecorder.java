package lynx.stock.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.fenterex.storage.MediaStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;

public class AudioRecorder implements VoiceRecorder {

    private AudioRecord recorder;
    private int bufferSize = 0;
    private volatile boolean recording = false;
    private boolean cancelRequested = false;
    private FileOutputStream outputStream = null;
    FileOutputStream[] effectStreams;
    private rx.subjects.BehaviorSubject<Boolean> statusSubject;
    private MediaStorage storage;
    private String sessionId;
    private String outputPath;
    private String[] effectPaths;
    private RecordingOnSubscribe recordingSource;
    private int durationMillis;

    private static final Logger LOG = LoggerFactory.getLogger(AudioRecorder.class.getSimpleName());

    public AudioRecorder(MediaStorage storage) {

        this.effectPaths = new String[5];
        this.effectStreams = new FileOutputStream[5];
        this.statusSubject = rx.subjects.BehaviorSubject.create();
        this.storage = storage;
        // Twice the platform minimum buffer for 44100 Hz mono 16-bit capture. Each read and the
        // write that follows it use this size.
        this.bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
        recordingSource = new RecordingOnSubscribe();
    }

    @Override
    public final Observable<Boolean> observeFinished() {
        return statusSubject;
    }

    @Override
    public final void start() {

        sessionId = UUID.randomUUID().toString();
        // -1 means no duration has been measured yet. getDurationMillis returns it until the read
        // loop has closed the raw file.
        durationMillis = -1;
        cancelRequested = false;

        boolean success = openFiles();

        if (!success) {
            // finish skips null effect streams, so it also runs when opening failed partway.
            finish(false);
        } else {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            recorder.startRecording();
            // This must be true before subscribing, or the read loop exits at once and records
            // nothing.
            recording = true;
            // This is reset so a cancel from an earlier session does not make finish delete this
            // session's files.
            cancelRequested = false;
            // Chunks pass only if array-backed. Each chunk is written in five effect versions.
            // Completion or error ends in finish().
            Observable.create(recordingSource)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.computation())
                    .filter(ByteBufferHasArrayFunc.getInstance())
                    .subscribe(EffectsWriter.create(this), RecordingErrorHandler.create(this), StopRecordingAction.create(this));
        }
    }

    @Override
    public final void stop() {
        if (recording) {
            recording = false;
        }
    }

    @Override
    public final void cancel() {
        cancelRequested = true;
        // stop alone only ends the read loop, and finish then reports success. cancel also makes
        // finish delete every file instead of reporting.
        stop();
    }

    @Override
    public final float discardRecording() {
        recording = false;
        // This ends the read loop and deletes all files, returning the raw length in seconds. At
        // 88200 bytes per second (44100 samples × 2 bytes), 176400 bytes gives 2.0. It returns 0
        // if no file exists.
        return deleteFiles() / 88200.0F;
    }

    @Override
    public final String getRecordingId() {
        return sessionId;
    }

    @Override
    public final int getDurationMillis() {
        return durationMillis;
    }

    /**
     * Closes the effect streams; the raw stream is closed by the read loop. After a cancel it
     * deletes the files, otherwise it emits the result on the status subject.
     */
    final void finish(boolean success) {
        try {

            for (int i = 0; i < 5; i++)
                if (effectStreams[i] != null)
                    effectStreams[i].close();

            if (cancelRequested) {
                deleteFiles();
            } else {
                statusSubject.onNext(success);
            }

            recording = false;

        } catch (IOException e) {
            LOG.info("error in closing file " + e.toString());
        }
    }

    /**
     * The raw PCM goes to the storage path for sessionId, and effect i goes to that path plus
     * ".Effect" + i, for i 0 to 4. Returns false if any open fails. The raw stream is then
     * closed; effect streams opened before the failure stay open.
     */
    private boolean openFiles() {
        boolean success = false;
        FileOutputStream opened = null;

        outputPath = storage.getFilePath(sessionId);
        for (int i = 0; i < 5; i++) {
            effectPaths[i] = outputPath + ".Effect" + Integer.toString(i);
        }

        try {
            outputStream = new FileOutputStream(outputPath);
            opened = outputStream;
            for (int i = 0; i < 5; i++) {
                effectStreams[i] = new FileOutputStream(effectPaths[i]);
                LOG.info(" Opening effect file " + effectPaths[i]);
            }
            success = true;

        } catch (IOException ignore) {
            if (opened != null) {
                try {
                    opened.close();
                } catch (IOException e) {
                    LOG.info("error in closing file " + e.toString());
                }
            }
        }

        return success;
    }

    /**
     * Returns the raw file's size in bytes before deleting it. Returns 0 when no path was set or
     * the file is missing.
     */
    private long deleteFiles() {
        long retSize = 0;
        if (outputPath != null) {

            File outputFile = new File(outputPath);

            if (outputFile.exists()) {
                retSize = outputFile.length();
                outputFile.delete();
            }

            for (int i = 0; i < 5; i++) {
                File file = new File(effectPaths[i]);

                if (file.exists()) {
                    file.delete();
                }
            }
        }
        return retSize;
    }

    // reads the microphone into the output file and emits chunks for the effects
    public final class RecordingOnSubscribe implements Observable.OnSubscribe {
        @Override
        public final void call(Object o1) {
            Subscriber subscriber = (Subscriber) o1;
            byte bytes[] = new byte[bufferSize];
            int read = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            ByteBuffer buffer;

            try {

                // Runs until stop or cancel clears recording. Each read goes to the raw file and to
                // the pending chunk for the effects.
                while (recording) {

                    read = recorder.read(bytes, 0, bufferSize);
                    outputStream.write(bytes, 0, read);
                    baos.write(bytes, 0, read);

                    // limit effects progression for the audio levels, also reduce phone memory impact
                    // we processed it every 500ms
                    if (baos.size() > 44100) {
                        buffer = ByteBuffer.allocate(baos.size());
                        buffer.put(baos.toByteArray(), 0, baos.size());
                        subscriber.onNext(buffer);
                        baos.reset();

                    }
                }
                /* process the remaining buffer */
                if (baos.size() > 0) {
                    buffer = ByteBuffer.allocate(baos.size());
                    buffer.put(baos.toByteArray(), 0, baos.size());
                    subscriber.onNext(buffer);
                }

                // The raw file must be closed before its length is measured for the duration.
                outputStream.close();

                File file = new File(outputPath);

                if (file.exists()) {
                    long size = file.length();
                    // This is 88.2 bytes per millisecond, so 176400 bytes gives 2000 ms.
                    durationMillis = (int) (size / 88.2F);
                }
            } catch (IOException e) {
                subscriber.onError(new Throwable(e));
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LOG.info("error in closing file " + e.toString());
                }
                //When stopped, release the recorder
                recorder.stop();
                recorder.release();
                recorder = null;

            }
            // This is also reached after onError was sent.
            subscriber.onCompleted();
        }
    }
}
