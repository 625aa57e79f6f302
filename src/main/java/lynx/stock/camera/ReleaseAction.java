/*
 * Shared singleton whose a() calls the static CameraControlImpl.onPreviewStopped; it holds no
 * controller, so getInstance always returns the same object.
 */
package lynx.stock.camera;

final class ReleaseAction implements rx.functions.e {
    private static final ReleaseAction INSTANCE = new ReleaseAction();

    private ReleaseAction() {
    }

    public static rx.functions.e getInstance() {
        return INSTANCE;
    }

    @Override // rx.functions.e
    public final void a() throws Exception {
        CameraControlImpl.onPreviewStopped();
    }
}
