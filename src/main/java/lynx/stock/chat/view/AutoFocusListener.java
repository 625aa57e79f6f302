package lynx.stock.chat.view;

import android.hardware.Camera;

/**
 * Adapts Camera.AutoFocusCallback; the success flag and Camera are dropped, so onAutoFocus runs
 * whether focusing succeeded or not.
 */
final class AutoFocusListener implements Camera.AutoFocusCallback {

    private final CameraViewImpl cameraView;

    private AutoFocusListener(CameraViewImpl camViewImpl) {
        this.cameraView = camViewImpl;
    }

    public static Camera.AutoFocusCallback create(CameraViewImpl camViewImpl) {
        return new AutoFocusListener(camViewImpl);
    }

    public void onAutoFocus(boolean z,
                            Camera camera) {
        CameraViewImpl.onAutoFocus(this.cameraView);
    }
}
