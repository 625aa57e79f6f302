package lynx.stock.camera;

import android.graphics.Bitmap;

import kik.core.interfaces.LocalStorage;

import rx.Observable;

/**
 * Controls one camera session: lifecycle, recording and pause state, zoom, focus, effects, and
 * saving or sending captured media through LocalStorage.
 */
public interface CameraControl {
    
    void start();
    void stop();
    void pause();
    void resume();
    void reset();
    void flush();
    void release();
    boolean isOpen();
    boolean isPaused();
    boolean isRecording();
    boolean hasFlash();
    String resolveKey(String requestedMode);
    String getPath();
    String getLabel();
    int getIndex();
    int getCapacity();
    int getCount();
    int getFrameCount();
    int getDuration();
    int getQuality();
    int getMode();
    int getRotation();
    int getHeight();
    int lookupIndex(int cameraId);

    void setCount(int zoom);
    void setZoom(int orientation);
    void setEffect(String path);

    void focusAt(float x, float y);

    void saveMedia(String path, String previewPath, LocalStorage storage);
    void sendBitmap(LocalStorage storage, Bitmap bitmap);
    Observable<Bitmap> captureFrame();
    
}
