/*
 * A Runnable that, when run, calls the controller's releaseCamera, so releasing the camera can be
 * posted or scheduled as a task.
 */
package lynx.stock.camera;

final class RefreshRunnable implements Runnable {
    private final CameraControlImpl controller;

    private RefreshRunnable(CameraControlImpl controller) {
        this.controller = controller;
    }

    public static Runnable create(CameraControlImpl controller) {
        return new RefreshRunnable(controller);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.releaseCamera();
    }
}
