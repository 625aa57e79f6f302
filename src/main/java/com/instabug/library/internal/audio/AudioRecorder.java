package com.instabug.library.internal.audio;

import android.media.MediaRecorder;

import com.instabug.library.util.InstabugSDKLogger;

import java.io.IOException;

/**
 * Instabug Audio Recorder.
 */
public final class AudioRecorder {

    private final String outputFile;
    private MediaRecorder recorder = null;

    /**
     * Constructor.
     * Only stores the output path; the media recorder is set up when recording starts.
     *
     * @param outputFile file to save the audio message into.
     */
    public AudioRecorder(String outputFile) {
        this.outputFile = outputFile;
    }

    final public void start(){
        // A new MediaRecorder is built on each start. MediaRecorder needs this setter order:
        // source, then output format, then file and encoder, all before prepare().
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(outputFile);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            InstabugSDKLogger.e(this, "Recording audio failed", e);
            recorder.release();
            recorder = null;
        }
    }

    final public void stop(){
        // Does nothing if start() never ran. The recorder is released and cleared so the next
        // start() builds a new one.
        if (recorder != null) {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }
}
