package lynx.stock.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * The camera's sums: opening a camera, choosing preview, picture, video and frame-rate settings
 * for the screen, turning sensor and device orientations into rotations, and decoding pictures.
 */
public final class CameraUtil {
    /** Sample sizes tried in turn when a picture doesn't fit in memory at full size. */
    public static final int[] DECODE_SCALES = {1, 2, 4, 8};

    /** The largest video the camera records: 720p. */
    private static final int MAX_VIDEO_HEIGHT = 720;
    private static final double RATIO_TOLERANCE = 0.05;

    private CameraUtil() {
    }

    /** The camera, or null when it can't be opened (in use, missing, no permission). */
    public static Camera openCamera(int cameraId) {
        try {
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The screen's rotation in degrees from its natural portrait: 0 or 90. */
    public static int getScreenRotation() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 90 : 0;
    }

    /** The activity's orientation, a Configuration.ORIENTATION_ value. */
    public static int getOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }

    /** The display orientation that shows cameraId's preview upright on a screen rotated by screenRotation degrees. */
    public static int getPreviewOrientation(int screenRotation, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's preview is mirrored.
            return (360 - (info.orientation + screenRotation) % 360) % 360;
        }
        return (info.orientation - screenRotation + 360) % 360;
    }

    /** The rotation a captured image needs to stand upright, for a device rotated by deviceRotation degrees. */
    public static int getImageRotation(Camera.CameraInfo info, int deviceRotation) {
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - deviceRotation + 360) % 360;
        }
        return (info.orientation + deviceRotation) % 360;
    }

    /**
     * Rounds a sensor orientation in degrees to 0, 90, 180 or 270. Near the boundary between two
     * quadrants the current one is kept, so the result doesn't flicker.
     */
    public static int roundOrientation(int orientation, int current) {
        if (orientation < 0) {
            return current;
        }
        boolean change;
        if (current < 0) {
            change = true;
        } else {
            int dist = Math.abs(orientation - current);
            dist = Math.min(dist, 360 - dist);
            change = dist >= 45 + 5;
        }
        return change ? ((orientation + 45) / 90 * 90) % 360 : current;
    }

    /** The largest video size up to 720p, or null when none fits. */
    public static Camera.Size chooseVideoSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (Math.min(size.width, size.height) <= MAX_VIDEO_HEIGHT
                    && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    /** The preview size of the target ratio closest to the screen's width; the first size when none has the ratio. */
    public static Camera.Size choosePreviewSize(Activity activity, List<Camera.Size> sizes, double targetRatio) {
        return chooseSize(activity, sizes, targetRatio, true);
    }

    /** The largest picture size of the ratio, or null when there are none. */
    public static Camera.Size choosePictureSize(Activity activity, List<Camera.Size> sizes, double targetRatio) {
        return sizes == null || sizes.isEmpty() ? null : chooseSize(activity, sizes, targetRatio, false);
    }

    private static Camera.Size chooseSize(Activity activity, List<Camera.Size> sizes, double targetRatio, boolean fitScreen) {
        DisplayMetrics metrics = activity != null ? activity.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
        int screen = Math.max(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (Math.abs((double) size.width / size.height - targetRatio) > RATIO_TOLERANCE) {
                continue;
            }
            if (best == null) {
                best = size;
            } else if (fitScreen) {
                if (Math.abs(size.width - screen) < Math.abs(best.width - screen)) {
                    best = size;
                }
            } else if (size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    /** The supported frame-rate range with the highest maximum, or null. */
    public static int[] chooseFpsRange(List<int[]> ranges) {
        int[] best = null;
        if (ranges != null) {
            for (int[] range : ranges) {
                if (best == null || range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] > best[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]) {
                    best = range;
                }
            }
        }
        return best;
    }

    /** Decodes the picture at 1/scale of its size; null when it can't be decoded or doesn't fit in memory. */
    public static Bitmap decodeBitmap(byte[] data, int scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        try {
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Decodes the picture scaled down so its longer side is at most maxSize pixels. */
    public static Bitmap decodeScaledBitmap(byte[] data, int maxSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int scale = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / scale > maxSize) {
            scale *= 2;
        }
        return decodeBitmap(data, scale);
    }
}
