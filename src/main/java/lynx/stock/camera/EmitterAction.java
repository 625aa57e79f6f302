/*
 * Adapts the controller's emitVideoCaptureCancel to rx.functions.b: each call casts its argument
 * to an Emitter and forwards it, so a non-Emitter argument throws ClassCastException.
 */
package lynx.stock.camera;

import rx.Emitter;

final class EmitterAction implements rx.functions.b {
    private final CameraControlImpl controller;

    private EmitterAction(CameraControlImpl controller) {
        this.controller = controller;
    }

    public static rx.functions.b create(CameraControlImpl controller) {
        return new EmitterAction(controller);
    }

    @Override // rx.functions.b
    public final void call(Object obj) {
        this.controller.emitVideoCaptureCancel((Emitter) obj);
    }
}
