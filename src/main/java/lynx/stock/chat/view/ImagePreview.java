package lynx.stock.chat.view;

import android.graphics.Bitmap;

/**
 * Shows a picture set directly, or plays a recorded video at a given rotation and size.
 */
public interface ImagePreview {

    void pauseVideo();
    void hidePreview();
    void resumeVideo();
    void setDeviceRotation(int rotation);
    void setImage(Bitmap bitmap);
    Bitmap getImage();
    void releaseAudio();
    void playVideo(String path, int rotation, int width, int height);
    void stopVideo();
}
