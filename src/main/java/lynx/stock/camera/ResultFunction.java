/*
 * Implements rx.functions.g by ignoring its argument and returning the controller's
 * getFocusResult, so the result depends only on controller state at call time.
 */
package lynx.stock.camera;

final class ResultFunction implements rx.functions.g {
    private final CameraControlImpl controller;

    private ResultFunction(CameraControlImpl controller) {
        this.controller = controller;
    }

    public static rx.functions.g create(CameraControlImpl controller) {
        return new ResultFunction(controller);
    }

    @Override // rx.functions.g
    public final Object call(Object obj) {
        return this.controller.getFocusResult();
    }
}
