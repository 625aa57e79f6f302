/*
 * Contract between a camera screen and its controls: commands for capture, recording, zoom, flash,
 * focus and camera switching, plus render to show a CameraUi. Touch, pinch and gesture start and
 * end flow back out through the one CameraGestureListener set on it.
 */
package lynx.stock.chat.view;

import lynx.stock.chat.presentation.CameraUi;

public interface CameraControlsView {

    void capturePhoto();

    void disableZoom();

    void enableZoom();

    void hide();

    void render(CameraUi cameraUi);

    void setFlashMode(int mode);

    void setFocusPoint(float x,
                       float y);

    void setGestureListener(CameraControlsView.CameraGestureListener cameraGestureListener);

    void startRecording();

    void stopRecording();

    void switchCamera();

    public interface CameraGestureListener {

        void onGestureEnd();

        void onGestureStart();

        void onScale(float scale,
                     int maxZoom);

        boolean onTouchAt(float x,
                          float y);
    }
}
