package lynx.stock.camera;

import rx.Emitter;

/**
 * Hands the received Emitter to the controller's focusBeforeCapture; any other argument fails the cast.
 */
final class EmitterCallAction implements rx.functions.Action1 {
    private final CameraControlImpl controller;

    private EmitterCallAction(CameraControlImpl controller) {
        this.controller = controller;
    }

    public static rx.functions.Action1 create(CameraControlImpl controller) {
        return new EmitterCallAction(controller);
    }

    @Override
    public final void call(Object obj) {
        this.controller.focusBeforeCapture((Emitter) obj);
    }
}
