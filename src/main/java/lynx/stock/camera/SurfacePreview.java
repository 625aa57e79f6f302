/*
 * Shows the camera preview on a SurfaceView, starting it on the handler rather than inside the
 * surface callbacks. Surface callbacks set the previewing flag and call setCamera, which stores
 * the camera and reposts a delayed runnable; that runnable attaches the holder, starts the preview
 * and reports failures to shutterCallback. Destroying the surface clears the flag and notifies
 * actionCallback.
 */
package lynx.stock.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenterex.sdkutils.SdkVersion;

import java.io.IOException;

import lynx.stock.util.ErrorLogger;

public class SurfacePreview extends CameraController implements SurfaceHolder.Callback {
    private Camera camera;
    private final Handler handler;
    private final SurfaceView surfaceView;
    /**
     * True from surfaceCreated until surfaceDestroyed; the runnable checks it so no preview start
     * is tried after the surface is gone.
     */
    boolean previewing = false;
    private Runnable previewRunnable = new Runnable() { // from class: lynx.stock.camera.SurfacePreview.1
        @Override // java.lang.Runnable
        public final void run() {
            SurfaceHolder holder;
            // If any check fails the runnable just returns; a later setCamera call reposts it.
            if (SurfacePreview.this.camera == null || !SurfacePreview.this.previewing || (holder = SurfacePreview.this.surfaceView.getHolder()) == null) {
                return;
            }
            try {
                SurfacePreview.this.camera.setPreviewDisplay(holder);
                SurfacePreview.this.camera.startPreview();
                SurfacePreview.this.surfaceView.requestLayout();
            } catch (IOException e) {
                com.crashlytics.android.Crashlytics.logException(e);
                // Each failure is logged, then shutterCallback, if set, is told the preview could
                // not start.
                if (SurfacePreview.this.shutterCallback != null) {
                    SurfacePreview.this.shutterCallback.onPreviewFailed();
                }
            } catch (RuntimeException e) {
                ErrorLogger.logThrowable(e);
                if (SurfacePreview.this.shutterCallback != null) {
                    SurfacePreview.this.shutterCallback.onPreviewFailed();
                }
            }
        }
    };

    public SurfacePreview(SurfaceView surfaceView, Handler handler, CameraController.ActionCallback actionCallback) {
        this.surfaceView = surfaceView;
        this.surfaceView.getHolder().addCallback(this);
        this.handler = handler;
        this.actionCallback = actionCallback;
    }

    @Override // lynx.stock.camera.CameraPreview
    public final boolean isReady() {
        return this.previewing;
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.previewing = true;
        // Reuses the stored camera, possibly null, just to schedule a start now that the surface
        // exists.
        setCamera(this.camera);
        if (SdkVersion.isAtLeast(14)) {
            this.surfaceView.setOnTouchListener(this.touchListener);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        setCamera(this.camera);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.previewing = false;
        if (this.actionCallback != null) {
            this.actionCallback.onAction();
        }
    }

    @Override // lynx.stock.camera.CameraPreview
    public final void setCamera(Camera camera) {
        super.setCamera(camera);
        this.camera = camera;
        // Removing first keeps one pending start: surfaceCreated then surfaceChanged within 100 ms
        // collapse into a single attempt 100 ms after the later call.
        this.handler.removeCallbacks(this.previewRunnable);
        this.handler.postDelayed(this.previewRunnable, 100L);
    }

    @Override // lynx.stock.camera.CameraPreview
    public final Camera getCamera() {
        return this.camera;
    }

    @Override // lynx.stock.camera.CameraPreview
    public final void release() {
        this.camera = null;
    }

    /**
     * Returns null rather than throwing when the view or its holder is missing.
     */
    public final Surface getSurface() {
        if (this.surfaceView != null) {
            if (this.surfaceView.getHolder() != null) {
                return this.surfaceView.getHolder().getSurface();
            }
            return null;
        }
        return null;
    }
}
