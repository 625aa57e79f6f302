package lynx.stock.camera;

/**
 * Ignores its input and returns whatever the controller's getFocusResult gives, for any argument,
 * including null.
 */
final class ResultFunction implements rx.functions.g {
    private final CameraController2 controller;

    private ResultFunction(CameraController2 controller) {
        this.controller = controller;
    }

    public static rx.functions.g create(CameraController2 controller) {
        return new ResultFunction(controller);
    }

    @Override // rx.functions.g
    public final Object call(Object obj) {
        return this.controller.getFocusResult();
    }
}
