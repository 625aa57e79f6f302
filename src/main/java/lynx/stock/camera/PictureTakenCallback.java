/*
 * Delivers a captured picture's bytes to the controller's onPictureTaken together with the Emitter
 * bound at creation, so each result reaches the subscriber of the capture that requested it; the
 * Camera argument is dropped.
 */
package lynx.stock.camera;

import android.hardware.Camera;

import rx.Emitter;

final class PictureTakenCallback implements Camera.PictureCallback {
    private final CameraControlImpl controller;
    private final Emitter emitter;

    private PictureTakenCallback(CameraControlImpl controller, Emitter emitter) {
        this.controller = controller;
        this.emitter = emitter;
    }

    public static Camera.PictureCallback create(CameraControlImpl controller, Emitter emitter) {
        return new PictureTakenCallback(controller, emitter);
    }

    @Override // android.hardware.Camera.PictureCallback
    public final void onPictureTaken(byte[] data, Camera camera) {
        this.controller.onPictureTaken(this.emitter, data);
    }
}
