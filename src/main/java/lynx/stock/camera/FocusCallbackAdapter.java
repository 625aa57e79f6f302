/*
 * Routes Camera autofocus results to the controller's onAutoFocusFinished with the success flag
 * and camera; unlike EmitterFocusCallback it holds no per-request emitter, only the controller.
 */
package lynx.stock.camera;

import android.hardware.Camera;

final class FocusCallbackAdapter implements Camera.AutoFocusCallback {
    private final CameraControlImpl controller;

    private FocusCallbackAdapter(CameraControlImpl controller) {
        this.controller = controller;
    }

    public static Camera.AutoFocusCallback create(CameraControlImpl controller) {
        return new FocusCallbackAdapter(controller);
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public final void onAutoFocus(boolean success, Camera camera) {
        this.controller.onAutoFocusFinished(success, camera);
    }
}
