package lynx.stock.camera;

import rx.Emitter;

/**
 * Hands the received Emitter to the controller's requestFocus; any other argument fails the cast.
 */
final class EmitterCallAction implements rx.functions.b {
    private final CameraController2 controller;

    private EmitterCallAction(CameraController2 controller) {
        this.controller = controller;
    }

    public static rx.functions.b create(CameraController2 controller) {
        return new EmitterCallAction(controller);
    }

    @Override // rx.functions.b
    public final void call(Object obj) {
        this.controller.requestFocus((Emitter) obj);
    }
}
