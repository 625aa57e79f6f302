/*
 * Adapts the camera's shutter callback, fired near the moment an image is captured, by passing the
 * CameraViewImpl given at creation to the static CameraViewImpl.onShutter.
 */
package lynx.stock.chat.view;

import android.hardware.Camera;

final class ShutterListener implements Camera.ShutterCallback {

    private final CameraViewImpl cameraView;

    private ShutterListener(CameraViewImpl camViewImpl) {
        this.cameraView = camViewImpl;
    }

    public static Camera.ShutterCallback create(CameraViewImpl camViewImpl) {
        return new ShutterListener(camViewImpl);
    }

    public void onShutter() {
        CameraViewImpl.onShutter(this.cameraView);
    }
}
