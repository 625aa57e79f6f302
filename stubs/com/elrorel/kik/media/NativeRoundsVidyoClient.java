// Stand-in for the video SDK's native media effects: no native code here, so the voice effect
// passes the samples on unchanged and the photo filter leaves the pixels as they are.
package com.elrorel.kik.media;

import java.nio.ByteBuffer;

public final class NativeRoundsVidyoClient {
    private NativeRoundsVidyoClient() {
    }

    public static void SoundEffectsApplyEffect(int effect, byte[] samples, int length) {
    }

    public static void applyPhotoEffect(ByteBuffer pixels, int width, int height, ByteBuffer lut) {
    }
}
