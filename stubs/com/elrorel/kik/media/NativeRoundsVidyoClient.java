// Stand-in for the video SDK's native media effects: no native code here, so the voice effect
// passes the samples on unchanged, and the photo filter maps each pixel through the filter's colour
// lookup table in plain Java.
package com.elrorel.kik.media;

import java.nio.ByteBuffer;

public final class NativeRoundsVidyoClient {
    private NativeRoundsVidyoClient() {
    }

    public static void SoundEffectsApplyEffect(int effect, byte[] samples, int length) {
    }

    /**
     * pixels: width * height pixels of 4 bytes (R, G, B, A), as Bitmap.copyPixelsToBuffer writes an
     * ARGB_8888 bitmap; lut: a 64x64 image in the same form, 16 levels a channel: 4x4 tiles of 16x16,
     * the tile (row by row) is the blue level, inside it x is the red and y the green level. Each
     * pixel takes its colour from the table, in place; alpha is kept.
     */
    public static void applyPhotoEffect(ByteBuffer pixels, int width, int height, ByteBuffer lut) {
        for (int p = 0; p < width * height * 4; p += 4) {
            int r = level(pixels.get(p));
            int g = level(pixels.get(p + 1));
            int b = level(pixels.get(p + 2));
            int q = (((b / 4) * 16 + g) * 64 + (b % 4) * 16 + r) * 4;
            for (int c = 0; c < 3; c++) {
                pixels.put(p + c, lut.get(q + c));
            }
        }
    }

    private static int level(byte channel) {
        return Math.round((channel & 0xFF) * 15 / 255F);
    }
}
