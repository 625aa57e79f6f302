/*
 * Abstract base for camera handlers that keeps the touch listener, callbacks and activity set by
 * callers, and passes each camera given to setCamera on to the registered CameraCallback.
 * Subclasses must supply getCamera, release and isReady.
 */
package lynx.stock.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.View;

public abstract class CameraController implements CameraHandler {

    public static abstract class ActionCallback {
        public abstract void onAction();
    }

    public static abstract class ShutterCallback {
        public abstract void onShutter();

        /**
         * Told when the camera could not start its preview; nothing by default.
         */
        public void onPreviewFailed() {
        }
    }

    public static abstract class CameraCallback {
        public abstract void onCamera(Camera camera);
    }



    protected CameraCallback cameraCallback;
    protected ShutterCallback shutterCallback;
    protected ActionCallback actionCallback;
    protected View.OnTouchListener touchListener;
    /** The activity whose screen shows the preview. */
    protected Activity previewActivity;



    public abstract Camera getCamera();



    public final void setActivity(Activity value) {
        previewActivity = value;
    }

    /**
     * Returns this so setters can be chained, as in setTouchListener(l).setShutterCallback(s);
     * setActivity returns nothing and cannot be chained.
     */
    public final CameraController setTouchListener(View.OnTouchListener value) {
        touchListener = value;
        return this;
    }

    public final CameraController setShutterCallback(ShutterCallback callback) {
        shutterCallback = callback;
        return this;
    }

    public final CameraController setCameraCallback(CameraCallback callback) {
        cameraCallback = callback;
        return this;
    }

    /**
     * With no CameraCallback registered the camera is not passed on, and setting a callback later
     * does not replay an earlier camera.
     */
    @Override
    public void setCamera(Camera camera) {
        if (cameraCallback != null)
            cameraCallback.onCamera(camera);
    }

    @Override
    public abstract void release();

}
