/*
 * Turns a recorded voice message into an mp4 file with an AAC audio track and a video track that
 * cycles through 25 preloaded waveform frames. The recording is raw PCM, read as 16-bit 44.1 kHz
 * mono. generateWaveform wraps a VoiceMessageTask in an Observable on the io scheduler. In
 * convert, each pass of a loop calls feedEncoders to queue input, adds the muxer tracks once, and
 * calls drainEncoder to write output, until the audio encoder reports end of stream. The per-run
 * counters and muxerStarted are instance fields that convert and feedEncoders share; convert is
 * synchronized. The outcome is reported to the message's listener as level 4 on success or -1 on
 * failure.
 */
package lynx.stock.voice;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.media.MediaMuxer;

import com.fenterex.storage.VoiceMessageStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lynx.stock.R;
import lynx.stock.util.ErrorLogger;

import rx.Observable;

/**
 * Converts recorded voice messages into mp4 files with an animated waveform video track.
 * 
 */
public class VoiceMessageGenerator implements VoiceMessageCache {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(VoiceMessageGenerator.class.getSimpleName());

    private Context context;
    private VoiceMessageStorage storage;
    /**
     * This is shared instance state. It is reset to false at the end of every run, and convert is
     * synchronized so only one conversion uses it at a time.
     */
    private boolean muxerStarted = false;

    /**
     * Reads the waveform frame resources into memory once, at construction, before any conversion
     * can run.
     */
    public VoiceMessageGenerator(Context context, VoiceMessageStorage storage) {
        this.context = context;
        this.storage = storage;
        loadWaveChunks();
    }

    /**
     * Holds one entry per message id, and each setListener replaces that entry. The WeakReference
     * lets a state object be garbage-collected while it is still registered.
     */
    private HashMap<String, WeakReference<VoiceMessageState>> listeners = new HashMap<String, WeakReference<VoiceMessageState>>();

    @Override
    public final void reportCancelled(String msgId) {
        dispatchProgress(msgId, -1);
    }

    /**
     * Sets the level only when an entry exists and its referent has not been collected; otherwise
     * the update is dropped.
     */
    private void dispatchProgress(String msgId, int progress) {
        WeakReference<VoiceMessageState> ref = listeners.get(msgId);
        if (ref != null && ref.get() != null) {
            ref.get().setLevel(progress);
        }
    }

    @Override
    public final WeakReference<VoiceMessageState> getListener(String msgId) {
        return listeners.get(msgId);
    }

    @Override
    public final void setListener(String msgId, WeakReference<VoiceMessageState> listener) {
        // Passing null stores a null entry, which dispatchProgress treats the same as having no
        // listener.
        listeners.put(msgId, listener);
    }

    @Override
    public final Observable<Float> generateWaveform(String msgId, int effect) {
        // The paths are read from storage when this method is called. The conversion itself runs
        // only when the returned Observable is subscribed, and then on an io thread.
        return Observable.fromCallable(VoiceMessageTask.create(this, msgId, storage.getRecordingPath(msgId), storage.getVideoPath(msgId), effect)).subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Raw frame bytes, in resource order, that are copied as they are into the video encoder's
     * input buffers. feedEncoders cycles through them by frameIndex.
     */
    private List<byte[]> waveChunks = new ArrayList<byte[]>();

    /**
     * Must hold 25 entries, because loadWaveChunks reads indices 0 to 24.
     */
    private int[] waveResources = { R.raw.wave00, R.raw.wave01, R.raw.wave02, R.raw.wave03, R.raw.wave04, R.raw.wave05, R.raw.wave06, R.raw.wave07, R.raw.wave08, R.raw.wave09, R.raw.wave10, R.raw.wave11,
            R.raw.wave12, R.raw.wave13, R.raw.wave14, R.raw.wave15, R.raw.wave16, R.raw.wave17, R.raw.wave18, R.raw.wave19, R.raw.wave20, R.raw.wave21, R.raw.wave22, R.raw.wave23, R.raw.wave24 };

    /**
     * Frame size passed to each VideoEncoder. Each waveChunks entry must fit in the encoder's
     * input buffer at this size, or feedEncoders fails.
     */
    private int videoWidth = 256;
    private int videoHeight = 144;

    /**
     * Per-run counters that keep their values across loop passes and are zeroed by convert at the
     * start of each run. presentationTimeUs is the audio time reached so far and is derived from
     * totalBytesRead.
     */
    private int totalBytesRead = 0;
    private long presentationTimeUs = 0;
    private int frameIndex = 0;
    private int sampleIndex = 0;
    /**
     * Becomes true once the first video frame slot is obtained. After that, a busy video encoder
     * no longer triggers the retry loop or a failure.
     */
    private boolean videoInputQueued = false;

    /**
     * Converts a .wav file with an optional effect to a .mp4 file.
     * 
     * @param msgId
     *            messageID
     * @param fileBase
     *            basename for .wav and intermediate files
     * @param destFile
     *            destination .mp4 file
     * @param effect
     *            voice effect number or -1 if none
     * @return duration in seconds, or 0 if generation failed
     */
    final synchronized Float convert(String msgId, String fileBase, String destFile, int effect) {
        // Stays 0 unless the loop ends on the audio end-of-stream flag. 0 is also the failure
        // value that callers and listeners see.
        float durationSec = 0;
        String srcFile;
        FileInputStream fis = null;
        MediaMuxer muxer = null;

        // A non-negative effect selects an effect rendering next to the recording, so effect 2
        // reads fileBase + ".Effect2"; -1 reads fileBase itself.
        if (effect >= 0) {
            srcFile = fileBase + ".Effect" + Integer.toString(effect);
        } else {
            srcFile = fileBase;
        }

        try {
            File srcFileObj = new File(srcFile);
            // The size is read before any reading starts and is the basis of the reported
            // duration.
            long srcFileSize = srcFileObj.length();
            fis = new FileInputStream(srcFileObj);

            File destFileObj = new File(destFile);
            // Any earlier output is removed before the muxer opens the path.
            if (destFileObj.exists()) {
                destFileObj.delete();
            }
            muxer = new MediaMuxer(destFileObj.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // Leftover values from an earlier run would shift every presentation time, so the
            // counters are reset first.
            totalBytesRead = 0;
            presentationTimeUs = 0;
            frameIndex = 0;
            sampleIndex = 0;
            videoInputQueued = false;

            // Both constructors configure and start their codecs, so input can be queued straight
            // away.
            AudioEncoder audioEncoder = new AudioEncoder();
            VideoEncoder videoEncoder = new VideoEncoder(videoWidth, videoHeight);
            boolean completed = false;

            while (true) {
                // Each pass queues as much audio input as the encoder accepts, plus the matching
                // video frames, and then drains the output into the muxer.
                AudioConvertState acs = feedEncoders(audioEncoder, videoEncoder, fis);

                if (acs == AudioConvertState.Fail) {
                    ErrorLogger.logMessage("can't generate mp4 due to no available inputbuffer");
                    break;
                }

                // tracks are added once the encoders report their output formats
                if (!muxerStarted) {
                    // Runs only on the first pass. The audio track is added before the video
                    // track, and muxer.start needs both tracks registered. If either wait fails,
                    // the flag is cleared and the check below ends the loop.
                    muxerStarted = true;

                    // dequeue until the output format changes
                    if (!addTrackIfReady(audioEncoder, muxer)) {
                        muxerStarted = false;
                    } else if (!addTrackIfReady(videoEncoder, muxer)) {
                        muxerStarted = false;
                    } else {
                        muxer.start();
                    }
                }

                // Also catches a failure in the first-pass block above. Once the muxer has
                // started, the flag stays true until the run ends.
                if (!muxerStarted) {
                    ErrorLogger.logMessage("fail to start MediaMuxer");
                    break;
                }

                try {
                    drainEncoder(audioEncoder, muxer);

                    // Video output is drained only on passes that queued a video frame or the
                    // end-of-stream marker.
                    if (acs == AudioConvertState.AudioVideo) {
                        drainEncoder(videoEncoder, muxer);
                    }
                } catch (Exception e) {
                    ErrorLogger.printIfDebug(e);
                    break;
                }

                // continue until end-of-stream reported by audio encoder
                if (audioEncoder.getInfo().flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    // The audio BufferInfo last filled by drainEncoder decides this. The equality
                    // test means end of stream must be the only flag set on that buffer.
                    completed = true;
                    break;
                }
            }

            // Skipped when the muxer never started, because MediaMuxer.stop throws on a muxer that
            // has not been started.
            if (muxerStarted) {
                muxer.stop();
            }
            audioEncoder.stop();
            videoEncoder.stop();

            if (completed) {
                // At 88200 bytes per second, a 441000-byte file gives 5.0 seconds. The whole file
                // size counts toward the duration.
                durationSec = (float) srcFileSize / 88200.0f;
            }
            muxerStarted = false;
        } catch (Throwable t) {
            t.toString();
            ErrorLogger.printIfDebug(t);
        } finally {
            // Cleanup runs whatever the outcome. The chosen source and the files .Effect0 to
            // .Effect4 are deleted, so a failed run cannot be repeated from the same files.
            try {
                if (fis != null) {
                    fis.close();
                }

                // remove source files
                File fileObj = new File(srcFile);
                if (fileObj.exists())
                    fileObj.delete();

                for (int i = 0; i < 5; i++) {
                    fileObj = new File(fileBase + ".Effect" + Integer.toString(i));
                    if (fileObj.exists())
                        fileObj.delete();
                }
            } catch (IOException e) {
                ErrorLogger.printIfDebug(e);
            }
            // Cleared here as well because the catch path skips the earlier reset, and the next
            // run must start with no tracks added.
            muxerStarted = false;
            if (muxer != null) {
                muxer.release();
            }
        }

        // Only a completed run stores the mp4 path and sets level 4. Any other outcome sets level
        // -1, the same level reportCancelled uses.
        if (durationSec > 0) {
            storage.setVideoPath(msgId, destFile);
            dispatchProgress(msgId, 4);
        } else {
            dispatchProgress(msgId, -1);
        }
        return durationSec;
    }

    /**
     * Result of one feedEncoders call. Audio means only audio input was queued. AudioVideo means a
     * video frame or the end-of-stream marker was also sent. Fail means convert must stop.
     */
    enum AudioConvertState {
        Audio(0), AudioVideo(1), Fail(2);

        AudioConvertState(int value) {
            this.value = value;
        }
        public final int intValue() {
            return value;
        }

        private int value = 0;
    }

    /**
     * Fills each free audio input buffer from the file. After each chunk, it queues waveform
     * frames until the video clock passes the audio clock. Returns when no audio buffer frees up
     * within 5 ms, or after the end-of-stream buffer is queued.
     */
    private AudioConvertState feedEncoders(AudioEncoder audioEncoder, VideoEncoder videoEncoder, FileInputStream fis) {
        final int bufferSize = 88200; // 16bit 44.1khz mono = 88200bytes/sec
        final int maxRetries = 5;
        // The buffer holds one second of audio. Each read asks for inputBuffer.limit() bytes,
        // which must not be more than this size.
        byte[] pcmBuffer = new byte[bufferSize];

        AudioConvertState state = AudioConvertState.Audio;

        int audioIndex = 0;
        // Cleared at end of file, so nothing more is queued after the end-of-stream buffer.
        boolean audioInputQueued = true;
        while (audioIndex != MediaCodec.INFO_TRY_AGAIN_LATER && audioInputQueued) {
            audioIndex = audioEncoder.getCodec().dequeueInputBuffer(5000);
            if (audioIndex >= 0) {
                ByteBuffer inputBuffer = audioEncoder.getInputBuffers()[audioIndex];
                inputBuffer.clear();

                int bytesRead;
                try {
                    // clear set the limit to the capacity, so each read asks for a full buffer;
                    // read may return fewer bytes.
                    bytesRead = fis.read(pcmBuffer, 0, inputBuffer.limit());
                } catch (IOException e) {
                    return AudioConvertState.Fail;
                }

                if (bytesRead == -1) { // end of stream
                    audioInputQueued = false;

                    // End of stream is sent as an empty buffer at the current time. The video
                    // encoder gets it too when it has a free input buffer (the audio's end ends the conversion).
                    audioEncoder.getCodec().queueInputBuffer(audioIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);

                    // Makes a single 5 ms attempt. If no video slot is free, the video encoder
                    // gets no end-of-stream marker.
                    int videoIndex = videoEncoder.getCodec().dequeueInputBuffer(5000);
                    if (videoIndex >= 0) videoEncoder.getCodec().queueInputBuffer(videoIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);

                    state = AudioConvertState.AudioVideo;

                } else {
                    totalBytesRead += bytesRead;
                    inputBuffer.put(pcmBuffer, 0, bytesRead);
                    // Each chunk is stamped with the audio time reached before it, so the first
                    // chunk starts at 0.
                    audioEncoder.getCodec().queueInputBuffer(audioIndex, 0, bytesRead, presentationTimeUs, 0);

                    // see if any video frames need to be inserted
                    long presentationTimeVideoUs = frameTimeUs(sampleIndex);
                    // At least one frame is queued per audio chunk. For example, with sampleIndex
                    // 1 and an audio time of 100000 us, the frame at 50132 us is queued. The next
                    // frame time is 100132 us, which is past 100000, so the loop stops with
                    // sampleIndex 2.
                    do {
                        sampleIndex++;

                        // The 25 chunks repeat, so the animation loops every 25 frames, which is
                        // 1.25 s at 50 ms per frame.
                        if (frameIndex == 25) {
                            frameIndex = 0;
                        }

                        byte[] sampleData = waveChunks.get(frameIndex++);

                        if (sampleData != null) {
                            int videoIndex = videoEncoder.getCodec().dequeueInputBuffer(5000);
                            int retry = 0;
                            // Applies only until the first frame is queued. It makes up to 5
                            // retries, each after a 500 ms sleep, with timeouts of 5, 10, 15, 20
                            // and 25 ms.
                            while (!videoInputQueued && videoIndex == -1 && retry < maxRetries) {
                                retry++;
                                try {
                                    Thread.sleep(500);
                                    videoIndex = videoEncoder.getCodec().dequeueInputBuffer(retry * 5000);
                                } catch (InterruptedException e) {
                                    ErrorLogger.printIfDebug(e);
                                    return AudioConvertState.Fail;
                                }
                            }

                            // If the very first video slot cannot be obtained, the whole
                            // conversion is aborted.
                            if (!videoInputQueued && videoIndex == -1) {
                                return AudioConvertState.Fail;
                            }
                            videoInputQueued = true;

                            // After the first frame, a negative index means the frame is skipped,
                            // but sampleIndex and the video time still advance.
                            if (videoIndex >= 0) {
                                ByteBuffer videoInputBuffer = videoEncoder.getInputBuffers()[videoIndex];

                                // A frame that is larger than the encoder's input buffer fails the
                                // whole conversion instead of being cut short.
                                if (videoInputBuffer.capacity() < sampleData.length) {
                                    return AudioConvertState.Fail;
                                }

                                videoInputBuffer.clear();
                                videoInputBuffer.put(sampleData);

                                videoEncoder.getCodec().queueInputBuffer(videoIndex, 0, sampleData.length, presentationTimeVideoUs, 0);
                                state = AudioConvertState.AudioVideo;
                            }
                        }

                        presentationTimeVideoUs = frameTimeUs(sampleIndex);
                    } while (presentationTimeVideoUs <= presentationTimeUs);

                    // Each sample is two bytes, so 88200 bytes give 44100 samples, which give
                    // 1000000 us. The product is computed in long.
                    long pcmSampleCount = totalBytesRead / (16 / 8);
                    presentationTimeUs = pcmSampleCount * 1000000 / 44100;
                }
            }

        }
        return state;
    }

    /**
     * Polls for INFO_OUTPUT_FORMAT_CHANGED: first one 5 ms try, then up to five more after 500 ms
     * sleeps, with timeouts growing from 5 to 25 ms. It then adds the codec's current output
     * format as a muxer track and stores the track index on the encoder. Returns false only when
     * the sleep is interrupted.
     */
    private static boolean addTrackIfReady(CodecBase encoder, MediaMuxer muxer) {
        MediaCodec codec = encoder.getCodec();
        int index = codec.dequeueOutputBuffer(encoder.getInfo(), 5000);
        int retry = 0;
        final int maxRetries = 5;
        while (index != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && retry < maxRetries) {
            retry++;
            try {
                Thread.sleep(500);
                index = codec.dequeueOutputBuffer(encoder.getInfo(), retry * 5000);
            } catch (InterruptedException e) {
                ErrorLogger.printIfDebug(e);
                return false;
            }
        }

        encoder.setTrackIndex(muxer.addTrack(codec.getOutputFormat()));
        return true;
    }

    /**
     * Dequeues output buffers until a 5 ms wait returns nothing, and writes each sample to the
     * encoder's track. Config buffers and buffers whose flags are exactly end of stream are
     * released without being written. The BufferInfo is the encoder's shared instance, so
     * afterwards it describes the last dequeued buffer, which convert checks.
     */
    private static void drainEncoder(CodecBase encoder, MediaMuxer muxer) throws Exception {
        final int TIMEOUT_USEC = 5000;

        MediaCodec codec = encoder.getCodec();
        MediaCodec.BufferInfo bufferInfo = encoder.getInfo();
        ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();
        int trackIndex = encoder.getTrackIndex();

        int encoderStatus = 0;

        while (encoderStatus != MediaCodec.INFO_TRY_AGAIN_LATER) {
            encoderStatus = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (encoderStatus >= 0) {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                // Restricts the buffer view to the valid region reported in bufferInfo before the
                // muxer reads it.
                encodedData.position(bufferInfo.offset);
                encodedData.limit(bufferInfo.offset + bufferInfo.size);

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 && bufferInfo.size != 0) {
                    // do not send these
                    codec.releaseOutputBuffer(encoderStatus, false);
                } else if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    // end of stream
                    codec.releaseOutputBuffer(encoderStatus, false);
                } else {
                    muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                    codec.releaseOutputBuffer(encoderStatus, false);
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // The buffer arrays are cached once in CodecBase.start, so a change cannot be
                // followed. Throwing here makes convert end its loop.
                throw new Exception("output buffers changed during encode!");
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // output format changed
            } else if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet
            } else if (encoderStatus < 0) {
                throw new Exception("Unknown return code from audio dequeueOutputBuffer - " + encoderStatus);
            }
        }
    }

    private static long frameTimeUs(int sampleCount) {
        // Adds a 132 us offset plus 50000 us per frame, so frame 3 is at 150132 us. The product is
        // computed in long.
        long presentationTimeVideoUs = 132; // just an offset
        presentationTimeVideoUs += (sampleCount * 50000L);
        return presentationTimeVideoUs;
    }

    /**
     * A resource that fails to read is skipped, so waveChunks keeps resource order but can hold
     * fewer than 25 entries.
     */
    private void loadWaveChunks() {
        for (int i = 0; i < 25; i++) {
            byte[] sampleData = readWaveChunk(i);
            if (sampleData != null)
                waveChunks.add(sampleData);
        }
    }

    /**
     * Reads one raw resource fully into memory in 16 KB steps. Returns null if a read throws, and
     * closes the stream in every case.
     */
    private byte[] readWaveChunk(int chunkNumber) {
        Resources r = context.getResources();
        InputStream is = r.openRawResource(waveResources[chunkNumber]);
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        byte[] result = null;

        try {
            int bytesRead = 0;
            while ((bytesRead = is.read(buffer, 0, buffer.length)) != -1) {
                byteBuffer.write(buffer, 0, bytesRead);
            }
            byteBuffer.flush();
        } catch (IOException e) {
            return result;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                ErrorLogger.printIfDebug(e);
            }
        }
        result = byteBuffer.toByteArray();
        return result;
    }
}
