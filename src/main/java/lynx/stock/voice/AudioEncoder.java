/*
 * Creates and starts an AAC-LC encoder for 44.1 kHz mono audio at 64 kbit/s, using the state and
 * start logic of CodecBase. The constructor needs configure, which creates and configures the
 * codec, to run before start, which fetches that codec's buffers.
 */
package lynx.stock.voice;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;

public final class AudioEncoder extends CodecBase {

    AudioEncoder() throws IOException {

        info = new MediaCodec.BufferInfo();

        configure();

        start();
    }

    @Override
    protected final void configure() throws IOException {
        final String mime = "audio/mp4a-latm";
        final int sampleRate = 44100;

        // format: AAC format, 44.1khz mono
        format = MediaFormat.createAudioFormat(mime, sampleRate, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);

        // configure codec
        codec = MediaCodec.createEncoderByType(mime);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }
}
