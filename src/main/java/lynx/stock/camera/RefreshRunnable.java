package lynx.stock.camera;

/**
 * Each run asks the controller to release its camera, so this can be posted to release it later.
 */
final class RefreshRunnable implements Runnable {
    private final CameraController2 controller;

    private RefreshRunnable(CameraController2 controller) {
        this.controller = controller;
    }

    public static Runnable create(CameraController2 controller) {
        return new RefreshRunnable(controller);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.releaseCamera();
    }
}
