/*
 * Receives a Camera, reports whether it is ready, and can be released.
 */
package lynx.stock.camera;

import android.hardware.Camera;

public interface CameraHandler {

    void setCamera(Camera camera);

    void release();

    boolean isReady();

}
