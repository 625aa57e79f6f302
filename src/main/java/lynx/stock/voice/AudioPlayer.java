/*
 * Plays one stored recording, or one of its effect variants, as raw 16-bit mono PCM at 44100 Hz
 * through a streaming AudioTrack, and reports how far it got. playEffect runs on the caller's
 * thread and blocks until the file ends or stopPlayback sets stopRequested. A new playEffect call
 * sets that flag first when a playback is under way, so a playback on another thread ends before
 * the lock is taken for the new one. The returned Range gives the seconds played and the file's
 * length in seconds.
 */
package lynx.stock.voice;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.fenterex.storage.MediaStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;

import lynx.stock.util.ErrorLogger;

public class AudioPlayer implements EffectPreviewPlayer {
    private static final Logger LOG = LoggerFactory.getLogger(AudioPlayer.class.getSimpleName());
    private boolean playing = false;
    private volatile boolean stopRequested = false;
    /**
     * Held for the whole playback, so only one AudioTrack plays at a time and a second caller
     * waits here.
     */
    Object lock = new Object();
    MediaStorage storage;

    public AudioPlayer(MediaStorage storage_) {
        storage = storage_;
    }

    @Override
    public final Range playEffect(String recordingId, int effect) {
        long processed = 0;
        long total = 0;

        if (playing)
            this.stopRequested = true;

        String filePath = storage.getFilePath(recordingId);

        // A negative effect plays the raw recording; 0 or more picks the variant file, so effect 2
        // plays the path plus ".Effect2".
        if (effect >= 0) {
            filePath += ".Effect" + Integer.toString(effect);
        }

        LOG.info("Starting Playing Effect File: " + filePath + " id: " + effect);

        synchronized (lock) {
            playing = true;
            // Cleared only once the lock is held, so a stop aimed at the previous playback does
            // not cut this one short.
            stopRequested = false;

            File file = new File(filePath);
            int bufSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize, AudioTrack.MODE_STREAM);

            try {
                // A missing file plays nothing and returns a Range of 0 to 0.
                if (file.exists()) {

                    total = file.length();

                    FileInputStream fis = new FileInputStream(file);

                    int buffSize = 8 * 1024;
                    byte[] buffer = new byte[buffSize];

                    audioTrack.play();

                    int n;
                    while ((n = fis.read(buffer, 0, buffSize)) != -1 && !stopRequested) {
                        audioTrack.write(buffer, 0, n);
                        processed += n;
                    }

                    fis.close();
                    audioTrack.stop();
                }
            } catch (Exception e) {
                ErrorLogger.logThrowable(e);
            } finally {
                audioTrack.release();
            }

            playing = false;
        }

        // 88200 bytes make one second, as 44100 samples of 2 bytes each; a 441000-byte file
        // stopped after 176400 bytes gives start 2.0 and end 5.0.
        final float end = total / 88200.0F;
        final float start = processed / 88200.0F;

        return new Range() {

            @Override
            public final float getStart() {
                return start;
            }

            @Override
            public final float getEnd() {
                return end;
            }

        };

    }

    @Override
    public final void stopPlayback() {
        this.stopRequested = true;
    }

}
