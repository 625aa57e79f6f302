/*
 * Holds what the encoders share: the MediaCodec with its format, a reusable BufferInfo, the cached
 * buffer arrays and a muxer track index. A subclass creates codec and format in configure, start
 * then starts the codec and caches its buffers, and stop stops and releases it, after which the
 * codec cannot be used again.
 */
package lynx.stock.voice;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Common settings for media codecs.
 *
 */
public abstract class CodecBase {

    protected MediaCodec codec;
    protected MediaFormat format;
    protected MediaCodec.BufferInfo info;
    protected ByteBuffer[] inputBuffers;
    protected ByteBuffer[] outputBuffers;
    /**
     * Set by the caller after it adds this encoder's track to a muxer; it is 0 until then.
     */
    protected int trackIndex;

    abstract protected void configure() throws IOException;

    protected final void start() {
        codec.start();

        // setup the start buffers
        inputBuffers = codec.getInputBuffers();
        outputBuffers = codec.getOutputBuffers();
    }

    protected final void stop() {
        codec.stop();
        codec.release();
    }

    public final MediaCodec.BufferInfo getInfo() {
        return info;
    }

    public final MediaCodec getCodec() {
        return codec;
    }

    public final ByteBuffer[] getInputBuffers() {
        return inputBuffers;
    }

    public final ByteBuffer[] getOutputBuffers() {
        return outputBuffers;
    }

    public final void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public final int getTrackIndex() {
        return trackIndex;
    }
}
