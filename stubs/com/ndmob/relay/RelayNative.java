// Stand-in for RelayNative (a native video decoder, not served): reads an animated clip with the
// platform's MediaMetadataRetriever and renders its frames, top to bottom, into one strip bitmap.
// Metadata keys: "duration" (ms), "frame_count", "frame_width", "frame_height"; null when unknown.
package com.ndmob.relay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class RelayNative {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) {
        retriever.setDataSource(path);
    }

    public String extractMetadata(String key) {
        switch (key) {
            case "duration":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            case "frame_count":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            case "frame_width":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            case "frame_height":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            default:
                return null;
        }
    }

    /**
     * Draws frame i into band i of the strip, each band the strip's height over the frame count;
     * frame i is the one shown at i times the frame time.
     */
    public void renderBitmapStrip(Bitmap strip) {
        int count = Integer.parseInt(extractMetadata("frame_count"));
        long durationUs = Long.parseLong(extractMetadata("duration")) * 1000L;
        int bandHeight = strip.getHeight() / count;
        Canvas canvas = new Canvas(strip);
        for (int i = 0; i < count; i++) {
            Bitmap frame = retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST);
            if (frame == null) {
                continue;
            }
            Rect band = new Rect(0, i * bandHeight, strip.getWidth(), (i + 1) * bandHeight);
            canvas.drawBitmap(frame, null, band, null);
            frame.recycle();
        }
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
            // Nothing more to free.
        }
    }
}
