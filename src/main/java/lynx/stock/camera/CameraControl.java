package lynx.stock.camera;

import android.graphics.Bitmap;

import kik.core.interfaces.LocalStorage;

import rx.Observable;

/**
 * Controls one device camera: choosing and opening the front or back camera, its preview, zoom,
 * focus, flash modes and torch, taking pictures and recording video, and sending the picture or
 * video as a message through LocalStorage.
 */
public interface CameraControl {
    
    void start();
    void openSelectedCamera();
    void applyTorchForRecording();
    void restoreFlashMode();
    void stopRecording();
    void releaseCameraAndRecorder();
    void release();
    boolean isFlashAvailable();
    boolean isFrontCameraActive();
    boolean hasFrontCamera();
    boolean isBackCameraActive();
    String initFlashMode(String requestedMode);
    String nextFlashMode();
    String getFlashLabel();
    int getMaxZoom();
    int getZoom();
    int getCaptureCount();
    int getPreviewWidth();
    int switchCamera();
    int getRecordingElapsedMs();
    int getFlashModeCount();
    int getRecordingOrientation();
    int getPreviewHeight();
    int selectCamera(int cameraId);

    void setZoom(int zoom);
    void onOrientationChanged(int orientation);
    void startRecording(String path);

    void focusAt(float x, float y);

    void sendVideo(String path, String previewPath, LocalStorage storage);
    void sendBitmap(LocalStorage storage, Bitmap bitmap);
    Observable<Bitmap> captureFrame();
    
}
