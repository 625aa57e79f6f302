package lynx.stock.video;

import android.graphics.Point;

/**
 * A crop of a frame: the requested crop size and offset, kept inside the frame. A size larger than
 * the frame shrinks to it; an offset pushing the crop past an edge moves back inside.
 */
public final class VideoCropper {
    private final Point cropSize;
    private final Point cropOffset;

    public VideoCropper(Point frameSize, Point requestedSize, Point requestedOffset) {
        int width = clamp(requestedSize.x, 1, frameSize.x);
        int height = clamp(requestedSize.y, 1, frameSize.y);
        cropSize = new Point(width, height);
        cropOffset = new Point(clamp(requestedOffset.x, 0, frameSize.x - width),
                clamp(requestedOffset.y, 0, frameSize.y - height));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public Point getCropSize() {
        return cropSize;
    }

    public Point getCropOffset() {
        return cropOffset;
    }
}
