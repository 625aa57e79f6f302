package lynx.stock.camera;

import android.hardware.Camera;

import rx.Emitter;

/**
 * Unlike FocusCallbackAdapter, this holds the Emitter of a single focus request, so onCaptureFocused
 * gets that emitter along with the success flag and camera.
 */
final class EmitterFocusCallback implements Camera.AutoFocusCallback {
    private final CameraControlImpl controller;
    private final Emitter emitter;

    private EmitterFocusCallback(CameraControlImpl controller, Emitter emitter) {
        this.controller = controller;
        this.emitter = emitter;
    }

    public static Camera.AutoFocusCallback create(CameraControlImpl controller, Emitter emitter) {
        return new EmitterFocusCallback(controller, emitter);
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public final void onAutoFocus(boolean success, Camera camera) {
        this.controller.onCaptureFocused(this.emitter, success, camera);
    }
}
