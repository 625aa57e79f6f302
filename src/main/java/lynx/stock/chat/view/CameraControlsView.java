package lynx.stock.chat.view;

import lynx.stock.chat.presentation.CameraUi;

/**
 * Camera screen contract: render takes the presentation state, and the other methods are one-shot
 * commands.
 */
public interface CameraControlsView {

    void capturePhoto();

    void disableZoom();

    void enableZoom();

    void hide();

    void render(CameraUi cameraUi);

    void setFlashMode(int i);

    void setFocusPoint(float f,
                       float f2);

    void setGestureListener(CameraControlsView.CameraGestureListener cameraGestureListener);

    void startRecording();

    void stopRecording();

    void switchCamera();

    /**
     * Gesture callbacks the controls raise, registered through setGestureListener.
     */
    public interface CameraGestureListener {

        void onGestureEnd();

        void onGestureStart();

        void onScale(float f,
                     int i);

        boolean onTouchAt(float f,
                          float f2);
    }
}
