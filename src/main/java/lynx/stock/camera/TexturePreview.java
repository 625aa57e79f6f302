/*
 * Shows the camera preview on a TextureView, starting it directly inside setCamera rather than
 * through a delayed post. Texture callbacks toggle the previewing flag, and setCamera attaches the
 * view's SurfaceTexture and starts the preview only when a camera is set, previewing is true and a
 * texture exists; failures are logged and reported to shutterCallback. Destroying the texture
 * clears the flag, notifies actionCallback and releases the texture.
 */
package lynx.stock.camera;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.fenterex.sdkutils.SdkVersion;

import java.io.IOException;

import lynx.stock.util.ErrorLogger;

@TargetApi(14)
public class TexturePreview extends CameraController implements TextureView.SurfaceTextureListener {
    private Camera camera;
    boolean previewing;
    private final TextureView textureView;

    public TexturePreview(TextureView textureView, CameraController.ActionCallback actionCallback) {
        this.textureView = textureView;
        this.textureView.setSurfaceTextureListener(this);
        this.actionCallback = actionCallback;
    }

    @Override // lynx.stock.camera.CameraPreview
    public final boolean isReady() {
        return this.previewing;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.previewing = true;
        // Attempts a start with whatever camera was set earlier; if none was, setCamera stores
        // null and skips the start.
        setCamera(this.camera);
        if (SdkVersion.isAtLeast(14)) {
            this.textureView.setOnTouchListener(this.touchListener);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        setCamera(this.camera);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        this.previewing = false;
        if (this.actionCallback != null) {
            this.actionCallback.onAction();
        }
        surfaceTexture.release();
        // Returning true tells TextureView that no further rendering will happen into this
        // texture.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override // lynx.stock.camera.CameraPreview
    public final Camera getCamera() {
        return this.camera;
    }

    @Override // lynx.stock.camera.CameraPreview
    public final void release() {
        this.camera = null;
    }

    @Override // lynx.stock.camera.CameraPreview
    public final void setCamera(Camera camera) {
        super.setCamera(camera);
        this.camera = camera;
        // With previewing false or no camera, only the reference is stored; the next texture
        // callback calls this again to start the preview.
        if (camera != null && this.previewing) {
            SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
            if (surfaceTexture != null) {
                try {
                    camera.setPreviewTexture(surfaceTexture);
                    camera.startPreview();
                } catch (IOException | RuntimeException e) {
                    ErrorLogger.logIfDebug(e);
                    if (this.shutterCallback != null) {
                        this.shutterCallback.onPreviewFailed();
                    }
                }
            }
        }
    }
}
