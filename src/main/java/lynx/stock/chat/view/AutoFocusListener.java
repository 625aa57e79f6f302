/*
 * Adapts the camera's auto-focus callback to CameraViewImpl: the success flag and Camera argument
 * are dropped, and only the view stored at creation goes to the static CameraViewImpl.onAutoFocus.
 */
package lynx.stock.chat.view;

import android.hardware.Camera;

final class AutoFocusListener implements Camera.AutoFocusCallback {

    private final CameraViewImpl cameraView;

    private AutoFocusListener(CameraViewImpl cameraView) {
        this.cameraView = cameraView;
    }

    public static Camera.AutoFocusCallback create(CameraViewImpl cameraView) {
        return new AutoFocusListener(cameraView);
    }

    public void onAutoFocus(boolean success,
                            Camera camera) {
        CameraViewImpl.onAutoFocus(this.cameraView);
    }
}
