/*
 * Drives the legacy android.hardware.Camera API for a capture screen. At construction it finds
 * front and back camera ids and wraps the preview view in a TextureView or SurfaceView handler; it
 * then opens the selected camera, sizes the preview to a chosen video size, and handles touch
 * focus, zoom, flash cycling, still capture and short video recording. Still capture is an rx
 * chain: focusBeforeCapture emits once focus settles, then capturePicture shoots and
 * onPictureTaken decodes, crops and rotates the Bitmap. Recording hands the unlocked camera to a
 * MediaRecorder capped at 15 seconds, and stopRecording relocks and reconnects it. Every outcome
 * is reported to the CameraUi from setCameraUi, which openCamera calls, so it must be set first.
 */
package lynx.stock.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.collect.Lists;
import com.fenterex.sdkutils.SdkVersion;
import com.fenterex.util.ImageEncoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.LocalStorage;

import lynx.stock.VideoContentProvider;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.presentation.CameraUi;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.util.CameraUtil;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.MimeTypes;
import lynx.stock.util.ViewUtils;
import lynx.stock.video.VideoCropper;
import lynx.stock.widget.AspectRatioProvider;

import rx.Emitter;
import rx.Observable;

public final class CameraControlImpl implements CameraControl {

    private final static org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger("CameraFragment");
    /**
     * This order sets both which modes are kept and the cycling order used by nextFlashMode.
     */
    private static final List<String> FLASH_MODES = Arrays.asList(new String[]{"auto", "off", "on"});
    /**
     * Touch coordinates in focusAt are measured against this container, and onPictureTaken uses it
     * as the visible area when it crops the captured image.
     */
    final FrameLayout        container;
    final Camera.ShutterCallback shutterCallback;
    private final AspectRatioProvider previewLayout;
    final View               previewView;
    private final Activity activity;
    /**
     * Holds -1 until the first tick of a recording timer. After that it holds the milliseconds
     * elapsed in the current recording, from 0 to 15000.
     */
    private       int                recordingElapsedMs = -1;
    private       int                recordingOrientation;
    boolean            focusing         = false;
    /**
     * Holds -1 while no camera is open; configurePreview sets it from the screen rotation and
     * releaseCamera resets it.
     */
    private       int                displayOrientation = -1;
    private       CountDownTimer     recordingTimer;
    private       String             flashMode;
    /**
     * A value of -1 means collectCameras found no camera with that facing; when several cameras
     * share a facing, the lowest id is kept.
     */
    private       int                frontCameraId = -1;
    private       int                backCameraId  = -1;
    private       int                flashModeCount;
    private       boolean            flashAvailable;
    CameraUi cameraUi;
    /**
     * Stays null when previewView is neither a TextureView nor a SurfaceView.
     */
    private CameraHandler preview;
    Camera                   camera;
    /**
     * Holds -1 until selectCamera or switchCamera assigns an id; openCamera opens whatever id is
     * stored here.
     */
    int                      cameraId           = -1;
    /**
     * The last rounded device orientation, in degrees, taken from onOrientationChanged. Capture
     * and recording turn it into an output rotation.
     */
    int                      deviceOrientation;
    Camera.AutoFocusCallback autoFocusListener;
    int                      sensorOrientation;
    /**
     * Both values are captured at the moment of each picture or recording; sendBitmap rotates the
     * bitmap by their difference.
     */
    int                      outputRotation;
    private MediaRecorder    mediaRecorder;
    private boolean          recording          = false;
    /**
     * The video size last chosen by configurePreview; startRecording applies it to the recorder
     * when it is set.
     */
    private Camera.Size      videoSize          = null;
    /**
     * Position in flashModes. nextFlashMode increments it and wraps only the local copy.
     */
    private int              flashIndex = 0;
    /**
     * Counts each picture attempt that reaches takePicture and each recording start.
     */
    int captureCount;
    private       List<String>         flashModes           = new ArrayList<>();
    /**
     * Passed to camera.autoFocus by focusAt, so that finishing a touch focus runs
     * onAutoFocusFinished and clears focusing.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = this::onAutoFocusFinished;

    public CameraControlImpl(View previewView, Activity activity, final AspectRatioProvider previewLayout,
        FrameLayout container,
        Camera.ShutterCallback shutterCallback,
        Camera.AutoFocusCallback autoFocusListener) {
        this.activity = activity;
        // The release action differs by view type: the TextureView handler also stops an active
        // recording before releasing the camera, while the SurfaceView handler only releases the
        // camera.
        if (previewView instanceof TextureView) {
            preview = new TexturePreview((TextureView) previewView, new CameraController.ActionCallback() {
                @Override
                public final void onAction() {
                    if (recording) {
                        try {
                            releaseRecorder();
                        } catch (Throwable ex) {
                            ErrorLogger.reportOrThrow(ex);
                        }
                    }
                    releaseCamera();
                }
            }) {
                @Override
                public final void onSurfaceTextureAvailable(SurfaceTexture sft, int w, int h) {
                    // The activity is handed to the handler before the superclass reacts to the
                    // new surface.
                    setActivity(activity);
                    super.onSurfaceTextureAvailable(sft, w, h);
                }
            };
        } else if (previewView instanceof SurfaceView) {
            preview =
                new SurfacePreview((SurfaceView) previewView, new Handler(), new CameraController.ActionCallback() {
                    @Override
                    public final void onAction() {
                        releaseCamera();
                    }
                }) {
                    @Override
                    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
                        setActivity(activity);
                        super.surfaceCreated(surfaceHolder);
                    }
                };
        }
        // Runs before the remaining fields are assigned; it only fills frontCameraId and
        // backCameraId.
        collectCameras();

        this.previewView = previewView;
        this.previewLayout = previewLayout;
        this.container = container;
        this.shutterCallback = shutterCallback;
        this.autoFocusListener = autoFocusListener;
    }

    /**
     * A successful touch focus is cancelled afterwards, so the camera's focus mode can drive
     * focusing again. The focusing flag is cleared whatever the result, and the outside listener
     * gets the result.
     */
    void onAutoFocusFinished(boolean success, Camera focusedCamera) {
        if (success) {
            cancelAutoFocus();
        }
        focusing = false;
        if (autoFocusListener != null) {
            autoFocusListener.onAutoFocus(success, focusedCamera);
        }
    }

    /**
     * If opening fails while an older camera is still held, that camera is released without
     * telling the UI. If no camera is held, the UI gets onCameraOpenFailed.
     */
    private void openCamera() {
        Camera newCamera = CameraUtil.openCamera(cameraId);
        if (newCamera == null) {
            if (camera != null) {
                camera.release();
                camera = null;
            } else {
                cameraUi.onCameraOpenFailed();
            }
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The shutter sound is turned off only on API 17 and above, and only when the camera
        // reports that it may be disabled.
        if (SdkVersion.isAtLeast(17) && info.canDisableShutterSound) {
            newCamera.enableShutterSound(false);
        }
        camera = newCamera;
        configurePreview();
        cameraUi.onPreviewStarted();
        try {
            // Continuous-picture focus is preferred and auto is the fallback; when neither is
            // supported, the parameters are written back unchanged.
            if (camera != null) {
                cancelAutoFocus();
                Camera.Parameters params = camera.getParameters();
                List<String> focusModes = params.getSupportedFocusModes();
                if (focusModes != null) {
                    if (focusModes.contains("continuous-picture")) {
                        params.setFocusMode("continuous-picture");
                    } else if (focusModes.contains("auto")) {
                        params.setFocusMode("auto");
                    }
                    camera.setParameters(params);
                }
            }
            preview.setCamera(camera);
        } catch (RuntimeException ex) {
            cameraUi.onCameraOpenFailed();
        }
    }

    /**
     * Does nothing without an open camera. It re-runs configurePreview each time, so orientation
     * and sizes follow the current screen rotation.
     */
    final void startPreview() {
        if (camera != null) {
            camera.startPreview();
            configurePreview();
            cameraUi.onPreviewStarted();
        }
    }

    /**
     * The preview is stopped and its handler released before camera.release. displayOrientation
     * returns to -1 so that no stale orientation is kept.
     */
    final void releaseCamera() {
        if (camera != null) {
            cameraUi.onPreviewStopped();
            camera.stopPreview();
            preview.release();
            camera.release();
            camera = null;
            displayOrientation = -1;
        }
    }

    /**
     * Runs only while the preview handler is ready, and RuntimeExceptions are swallowed, so
     * callers can use it without checking.
     */
    final void cancelAutoFocus() {
        if (camera != null && preview != null && preview.isReady()) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException ignore) {
            }
        }
    }

    /**
     * A mode the camera does not list as supported is ignored without error.
     */
    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            if (params != null &&
                params.getSupportedFlashModes() != null && params.getSupportedFlashModes().contains(mode)) {
                params.setFlashMode(mode);
                camera.setParameters(params);
            }
        }
    }

    /**
     * The result keeps the order of FLASH_MODES. For example, supported [on, off, torch] gives
     * [off, on]. The list is empty when there is no camera or the query throws.
     */
    private List<String> getAvailableFlashModes() {
        List<String> modes = new ArrayList<>();
        if (camera != null) {
            List<String> supportedModes = null;
            try {
                supportedModes = camera.getParameters().getSupportedFlashModes();
            } catch (RuntimeException ignore) {
            }
            if (supportedModes != null) {
                for (String mode : FLASH_MODES) {
                    if (supportedModes.contains(mode)) {
                        modes.add(mode);
                    }
                }
            }
        }
        return modes;
    }

    /**
     * stop() can throw; the finally block still resets and releases the recorder and clears the
     * field before the exception reaches the caller.
     */
    private void releaseRecorder() throws Throwable {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } finally {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * getParameters can throw on a camera in a bad state; this is logged and treated as not ready.
     */
    private boolean isCameraReady() {
        try {
            return camera != null && camera.getParameters() != null;
        } catch (RuntimeException ex) {
            ErrorLogger.logThrowable(ex);
            return false;
        }
    }

    private boolean hasZoom() {
        return isCameraReady() && camera.getParameters().isZoomSupported();
    }

    @Override
    public final int getMaxZoom() {
        // Returns -1 when there is no camera or the camera has no zoom support; getZoom follows
        // the same rule.
        return hasZoom() ? camera.getParameters().getMaxZoom() : -1;
    }

    @Override
    public final int getZoom() {
        return hasZoom() ? camera.getParameters().getZoom() : -1;
    }

    @Override
    public final void setZoom(int zoom) {
        if (hasZoom()) {
            Camera.Parameters params = camera.getParameters();
            // The request is clamped to 0..max. For example, 50 with a max of 30 sets 30, and -5
            // sets 0.
            params.setZoom(ViewUtils.clamp(zoom, 0, params.getMaxZoom()));
            camera.setParameters(params);
        }
    }

    @Override
    public final void focusAt(float x, float y) {
        // x and y are pixels within the container. Nothing happens until the preview handler
        // reports ready.
        if (preview.isReady()) {
            try {
                if (camera != null) {
                    cancelAutoFocus();
                    // Map the touch area to the camera's -1000..1000 area coordinates
                    Rect rect = new Rect((int) (x - 100), (int) (y - 100), (int) (x + 100), (int) (y + 100));
                    // A 200-pixel square around the tap is mapped into the range -1000..1000 and
                    // clamped to ±999. For a container 1080 wide and a tap at x=540:
                    // 440*2000/1080-1000 = -186 and 640*2000/1080-1000 = 185.
                    int left = rect.left * 2000 / container.getWidth() - 1000;
                    int top = rect.top * 2000 / container.getHeight() - 1000;
                    int right = rect.right * 2000 / container.getWidth() - 1000;
                    int bottom = rect.bottom * 2000 / container.getHeight() - 1000;
                    Rect parameter = new Rect(
                        ViewUtils.clamp(left, -999, 999),
                        ViewUtils.clamp(top, -999, 999),
                        ViewUtils.clamp(right, -999, 999),
                        ViewUtils.clamp(bottom, -999, 999)
                    );

                    Camera.Parameters params = camera.getParameters();
                    List<String> supportedFocusModes = params.getSupportedFocusModes();
                    // The single-shot autoFocus below runs in auto mode when the camera supports
                    // it; otherwise the current mode stays.
                    if (supportedFocusModes != null && supportedFocusModes.contains("auto")) {
                        params.setFocusMode("auto");
                    }

                    // Focus and metering areas are set only when the camera accepts at least one
                    // area. 1000 is the highest weight Camera.Area allows.
                    if (params.getMaxNumFocusAreas() > 0) {
                        params.setFocusAreas(
                            Lists.newArrayList(new Camera.Area[]{
                                new Camera.Area(parameter, 1000)
                            })
                        );
                    }

                    if (params.getMaxNumMeteringAreas() > 0) {
                        params.setMeteringAreas(
                            Lists.newArrayList(new Camera.Area[]{
                                new Camera.Area(parameter, 1000)
                            })
                        );
                    }

                    camera.setParameters(params);
                    // The flag is raised before autoFocus, so stopRecording can cancel a focus
                    // that is still running.
                    focusing = true;
                    camera.autoFocus(autoFocusCallback);
                }
            } catch (RuntimeException ex) {
                ErrorLogger.logThrowable(ex);
            }
        }
    }

    /**
     * Torch is used only when flash is "on", the back camera is active and torch is supported.
     * restoreFlashMode puts back the stored flashMode.
     */
    @Override
    public final void applyTorchForRecording() {
        boolean applyTorch =
            isCameraReady() &&
            "on".equals(flashMode)
            && cameraId == backCameraId
            && camera.getParameters().getSupportedFlashModes().contains("torch");

        if (applyTorch) {
            setFlashMode("torch");
        }
    }

    /**
     * Nothing happens if initFlashMode never chose a mode.
     */
    @Override
    public final void restoreFlashMode() {
        if (flashMode != null) {
            setFlashMode(flashMode);
        }
    }

    @Override
    public final int getRecordingElapsedMs() {
        return recordingElapsedMs;
    }

    @Override
    public final boolean isBackCameraActive() {
        return cameraId == backCameraId;
    }

    @Override
    public final int getRecordingOrientation() {
        return recordingOrientation;
    }

    @Override
    public final int getPreviewHeight() {
        return previewView.getHeight();
    }

    @Override
    public final int getPreviewWidth() {
        return previewView.getWidth();
    }

    /**
     * The release work from RefreshRunnable.create runs on a new thread, so this call returns at
     * once.
     */
    @Override
    public final void release() {
        (new Thread(RefreshRunnable.create(this))).start();
    }

    /**
     * The video size is chosen first. Its aspect ratio becomes the target for the preview size,
     * the picture size follows the preview's ratio, and the layout aspect is then set from the
     * preview scaled to the screen width.
     */
    private void configurePreview() {
        if (camera != null) {
            displayOrientation = CameraUtil.getPreviewOrientation(
                CameraUtil.getScreenRotation(),
                cameraId
            );
            // On API 16 and below the preview is stopped before the display orientation is
            // changed.
            if (SdkVersion.isAtMost(Build.VERSION_CODES.JELLY_BEAN)) {
                camera.stopPreview();
            }
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters params = camera.getParameters();
            // The 4:3 default remains only when the camera lists neither video sizes nor preview
            // sizes.
            double targetRatio = 4d / 3;
            List<Camera.Size> videoSizes = params.getSupportedVideoSizes();
            if (videoSizes == null) {
                videoSizes = params.getSupportedPreviewSizes();
            }
            if (videoSizes != null) {
                Camera.Size videoSize = CameraUtil.chooseVideoSize(videoSizes);
                if (videoSize != null) {
                    // For example, a chosen 640x480 gives a ratio of 1.333.
                    targetRatio = (double) videoSize.width / videoSize.height;
                    this.videoSize = videoSize;
                } else {
                    CamcorderProfile profile = getCamcorderProfile(cameraId);
                    // When no size is chosen, the ratio comes from the recording profile; for
                    // example, 720x480 gives 1.5.
                    targetRatio = (double) profile.videoFrameWidth / profile.videoFrameHeight;
                }
            }
            Camera.Size previewSize =
                CameraUtil.choosePreviewSize(activity, params.getSupportedPreviewSizes(), targetRatio);
            params.setPreviewSize(previewSize.width, previewSize.height);

            List<Camera.Size> sizes = params.getSupportedPictureSizes();
            Camera.Size pictureSize =
                CameraUtil.choosePictureSize(activity, sizes, (double) previewSize.width / previewSize.height);
            if (pictureSize != null) {
                params.setPictureSize(pictureSize.width, pictureSize.height);
            }
            int previewWidth = previewSize.width;
            int previewHeight = previewSize.height;
            // At a display orientation of 90 or 270 the preview shows sideways, so its width and
            // height swap before scaling.
            if (displayOrientation % 180 != 0) {
                previewWidth = previewSize.height;
                previewHeight = previewSize.width;
            }
            DisplayMetrics displayMetrics = previewView.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            // The height is scaled to fill the screen width. For example, 640x480 at 90° becomes
            // 480 wide and 640 high; on a screen 1080 px wide the height becomes 640*1080/480 =
            // 1440, so the aspect is 1080:1440.
            previewHeight = (int) (previewHeight * ((float) displayMetrics.widthPixels / previewWidth));
            previewLayout.setAspectRatio(width, previewHeight);
            // When CameraUtil returns no range, the camera's fps setting is left alone.
            int[] range = CameraUtil.chooseFpsRange(params.getSupportedPreviewFpsRange());
            if (range != null) {
                params.setPreviewFpsRange(range[0], range[1]);
            }
            camera.setParameters(params);
        }
    }

    @Override
    public final Observable<Bitmap> captureFrame() {
        // With no camera the Observable fails at once. Otherwise the focus step emits one item and
        // flatMap starts the picture. Neither step calls onCompleted, so the bitmap arrives only
        // through onNext.
        return camera == null
            ? Observable.error(new Exception("Camera is Null"))
            : Observable.create(this::focusBeforeCapture, Emitter.BackpressureMode.BUFFER)
                        .flatMap(ignored -> takePicture());
    }

    /**
     * When focus areas are already set, for example by focusAt, no new focus runs and the item is
     * emitted at once. Auto mode focuses first; continuous-picture switches to auto where
     * supported, then focuses; any other mode emits straight away.
     */
    void focusBeforeCapture(Emitter<Object> emitter) {
        Camera.AutoFocusCallback callback = (success, focusedCamera) -> onCaptureFocused(emitter, success, focusedCamera);
        String focusMode = camera.getParameters().getFocusMode();
        List<Camera.Area> focusAreas = null;
        try {
            // Parsing the focus areas can throw NumberFormatException, which is treated as having
            // no areas.
            focusAreas = camera.getParameters().getFocusAreas();
        } catch (NumberFormatException ignore) {
        }
        if (focusAreas == null || focusAreas.size() <= 0) {
            if ("auto".equals(focusMode)) {
                camera.autoFocus(callback);
                return;
            }
            if ("continuous-picture".equals(focusMode)) {
                Camera.Parameters params = camera.getParameters();
                List<String> supportedFocusModes = params.getSupportedFocusModes();
                if (supportedFocusModes != null) {
                    if (supportedFocusModes.contains("auto")) {
                        params.setFocusMode("auto");
                    }
                    camera.setParameters(params);
                }
                camera.autoFocus(callback);
                return;
            }
        }
        emitter.onNext(null);
    }

    /**
     * Emits whether or not focus succeeded, so a failed focus still leads to a picture.
     */
    void onCaptureFocused(Emitter<Object> emitter, boolean success, Camera focusedCamera) {
        if (autoFocusListener != null) {
            autoFocusListener.onAutoFocus(success, focusedCamera);
        }
        focusing = false;
        emitter.onNext(null);
    }

    private Observable<Bitmap> takePicture() {
        return Observable.create(this::capturePicture, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * The cancellation is empty. If there is no camera, or the UI refuses the picture, nothing is
     * emitted and the Observable stays silent.
     */
    private void capturePicture(Emitter<Bitmap> emitter) {
        Camera.PictureCallback callback = (data, pictureCamera) -> onPictureTaken(emitter, data);
        emitter.setCancellation(() -> {
        });
        if (camera == null) {
            cameraUi.onCameraMissing();
        } else if (cameraUi.canTakePicture()) {
            captureCount++;
            // sensorOrientation is the rotation for a device orientation of 0, and outputRotation
            // is the rotation for the current orientation. Both are captured just before the
            // shutter, so later orientation changes do not affect this picture.
            sensorOrientation = getSensorOrientation(cameraId);
            outputRotation = getDisplayRotation(cameraId, deviceOrientation);
            cameraUi.onTakingPicture();
            camera.takePicture(shutterCallback, null, callback);
        }
    }

    void onPictureTaken(Emitter<Bitmap> emitter, byte[] data) {
        if (camera != null) {
            cancelAutoFocus();
        }
        OutOfMemoryError error = null;
        Bitmap bitmap = null;
        if (data != null) {
            // Try each decode scale in turn until the cropped bitmap fits in memory
            for (int i = 0; i < CameraUtil.DECODE_SCALES.length; i++) {
                Bitmap decoded = CameraUtil.decodeBitmap(data, CameraUtil.DECODE_SCALES[i]);
                // A scale that fails to decode is skipped, and the next one is tried.
                if (decoded == null) {
                    continue;
                }
                int width = decoded.getWidth();
                int height = decoded.getHeight();
                boolean tablet = KikApplication.isTablet();
                int viewHeight = previewView.getHeight();
                int viewWidth = previewView.getWidth();
                int containerHeight = container.getHeight();
                int containerWidth = container.getWidth();
                double heightScale = (double) height / viewHeight;
                double widthScale = (double) width / viewHeight;
                int cropY;
                int cropX;
                // The crop amounts are the parts of the preview view that fall outside the
                // container, scaled to image pixels. On a tablet, with an image 1440 high, a view
                // 1440 high and a container 1200 high, the scale is 1 and cropY is 240.
                if (tablet) {
                    cropY = (int) Math.ceil((viewHeight - containerHeight) * heightScale);
                    cropX = (int) Math.ceil(heightScale * (viewWidth - containerWidth));
                } else {
                    // On phones the view's vertical trim and offset are applied to the image's x
                    // axis, and the horizontal ones to its y axis, the reverse of the tablet
                    // branch.
                    cropY = (int) Math.ceil((viewHeight - containerHeight) * widthScale);
                    cropX = (int) Math.ceil((viewWidth - containerWidth) * widthScale);
                }
                if (cropY < 0) {
                    cropY = 0;
                }
                if (cropX < 0) {
                    cropX = 0;
                }
                // A negative left or top means the view extends past the container. The hidden
                // part, as a fraction of the view, becomes an image offset. For example, a top of
                // -120 on a view 1440 high gives 0.083, which is 80 px on a 960-high tablet image.
                int offsetLeft = Math.abs(Math.min(0, previewView.getLeft()));
                double topFraction = (double) Math.abs(Math.min(0, previewView.getTop())) / viewHeight;
                double leftFraction = (double) offsetLeft / viewWidth;
                int offsetX;
                int offsetY;
                int cropWidth;
                int cropHeight;
                if (tablet) {
                    offsetX = (int) (leftFraction * width);
                    offsetY = (int) (height * topFraction);
                    cropWidth = width - cropX;
                    cropHeight = height - cropY;
                } else {
                    offsetX = (int) (topFraction * width);
                    offsetY = (int) (leftFraction * height);
                    cropWidth = width - cropY;
                    cropHeight = height - cropX;
                }
                // The cropper returns the final crop size and offset, and these are the ones used
                // below.
                VideoCropper cropper = new VideoCropper(new Point(width, height), new Point(cropWidth, cropHeight),
                    new Point(offsetX, offsetY));
                Point cropSize = cropper.getCropSize();
                Matrix matrix = new Matrix();
                // The image is rotated by the sensor orientation. For the front camera it is then
                // mirrored horizontally and shifted by the crop width.
                matrix.postRotate(sensorOrientation);
                if (isFrontCameraActive()) {
                    matrix.postScale(-1.0F, 1.0F);
                    matrix.postTranslate(cropSize.x, 0.0F);
                }
                try {
                    Point offset = cropper.getCropOffset();
                    // If memory runs out at this scale, the error is kept and the loop tries the
                    // next scale. A bitmap that succeeds ends the loop.
                    bitmap = Bitmap.createBitmap(decoded, offset.x, offset.y, cropSize.x, cropSize.y, matrix, true);
                    break;
                } catch (OutOfMemoryError oom) {
                    error = oom;
                }
            }
        } else {
            ErrorLogger.logThrowable(new Exception("Null data returned from onPictureTaken"));
        }
        // On failure the UI is told and the preview restarts, and the emitter gets nothing. On
        // success the preview is not restarted here.
        if (bitmap == null) {
            if (error != null) {
                ErrorLogger.logThrowable(error);
            }
            cameraUi.onCaptureFailed();
            startPreview();
        } else {
            emitter.onNext(bitmap);
        }
    }

    /**
     * The 480p profile is preferred, with QUALITY_HIGH used when the camera has no 480p profile.
     */
    private static CamcorderProfile getCamcorderProfile(int cameraId) {
        return CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)
               ? CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P)
               : CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
    }

    /**
     * The steps follow MediaRecorder's required order: the preview is stopped and the camera
     * unlocked before setCamera, the sources are set before setProfile, the bitrate and size
     * overrides come after the profile, and prepare comes before start.
     */
    @Override
    public final void startRecording(String path) {
        if (camera != null) {
            captureCount++;
            try {
                CamcorderProfile profile = getCamcorderProfile(cameraId);
                Camera.Parameters params = camera.getParameters();
                Camera.Size size = params.getPreviewSize();
                // When the camera lists no separate video sizes, the preview size becomes the
                // recording size, on API 16 and above.
                boolean needToLookPreview = params.getSupportedVideoSizes() == null;
                List<String> focModes = params.getSupportedFocusModes();
                if (focModes != null && focModes.contains("continuous-video")) {
                    params.setFocusMode("continuous-video");
                }
                camera.setParameters(params);
                mediaRecorder = new MediaRecorder();
                camera.stopPreview();
                camera.unlock();
                mediaRecorder.setCamera(camera);
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                recordingOrientation = deviceOrientation;
                sensorOrientation = getSensorOrientation(cameraId);
                outputRotation = getDisplayRotation(cameraId, deviceOrientation);
                mediaRecorder.setOrientationHint(outputRotation);
                mediaRecorder.setProfile(profile);
                // The profile's video bitrate is replaced by 960000 only when the profile's rate
                // is higher.
                int maxRate = 960000;
                if (maxRate < profile.videoBitRate) {
                    mediaRecorder.setVideoEncodingBitRate(maxRate);
                }
                if (preview instanceof SurfacePreview) {
                    mediaRecorder.setPreviewDisplay(((SurfacePreview) preview).getSurface());
                }
                if (videoSize != null) {
                    mediaRecorder.setVideoSize(videoSize.width, videoSize.height);
                } else if (needToLookPreview && SdkVersion.isAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                    mediaRecorder.setVideoSize(size.width, size.height);
                }
                mediaRecorder.setOutputFile(path);
                // The 15-second and 5,000,000-byte limits end the recording through
                // onRecorderInfo. The timer below also runs for 15 seconds and calls stopRecording
                // when it finishes.
                mediaRecorder.setMaxDuration(15000);
                mediaRecorder.setMaxFileSize(5000000L);
                recordingTimer = new CountDownTimer(15000L, 10) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The timer ticks every 10 ms. For example, 12500 ms remaining gives 2500
                        // ms elapsed, which is passed to the UI.
                        recordingElapsedMs = (int) Math.max(
                            0L, 15000L - millisUntilFinished);
                        cameraUi.onRecordingProgress(recordingElapsedMs);
                    }

                    @Override
                    public void onFinish() {
                        stopRecording();
                    }
                };
                mediaRecorder.setOnInfoListener((recorder, what, extra) -> onRecorderInfo(what));
                mediaRecorder.prepare();
                mediaRecorder.start();
                recordingTimer.start();
                recording = true;
                cameraUi.onRecordingStarted();
            } catch (RuntimeException ex) {
                // Any setup failure tears the recorder down and relocks the camera before the UI
                // is told.
                releaseUnstartedRecorder();
                cameraUi.onCaptureFailed();
            } catch (IOException e) {
                new StringBuilder("Something went wrong preparing video recording: ").append(e.toString());
                releaseUnstartedRecorder();
                cameraUi.onCaptureFailed();
            }
        }
    }

    /**
     * stop() is not called, because the recorder never started. The camera is locked again so the
     * app can use it for preview.
     */
    private void releaseUnstartedRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        try {
            if (camera != null) {
                camera.lock();
                startPreview();
            }
        } catch (RuntimeException ex) {
            ErrorLogger.logThrowable(ex);
        }
    }

    void onRecorderInfo(int what) {
        // 800 and 801 are MediaRecorder's max-duration-reached and max-file-size-reached info
        // codes. Either one ends the recording through stopRecording.
        if (what == 800 || what == 801) {
            ErrorLogger.logMessage("Media Recorder failed with errorCode: " + what);
            stopRecording();
        }
    }

    /**
     * May be reached from the timer, from the recorder's info listener or from the UI. recording
     * is cleared first. A missing timer is logged and the stop still goes ahead.
     */
    @Override
    public final void stopRecording() {
        recording = false;
        if (recordingTimer != null) {
            recordingTimer.cancel();
        } else {
            try {
                throw new IllegalStateException("_videoTimer was null");
            } catch (Exception ex) {
                ErrorLogger.logThrowable(ex);
            }
        }
        if (focusing) {
            cancelAutoFocus();
            focusing = false;
            cameraUi.onFocusCancelled();
        }
        try {
            if (mediaRecorder != null) {
                releaseRecorder();
                // After MediaRecorder use, the camera must be locked and reconnected before the
                // app can use it again.
                if (camera != null) {
                    camera.lock();
                    camera.reconnect();

                    // This turns off the torch that applyTorchForRecording set; the stored
                    // flashMode stays "on", so restoreFlashMode can put it back.
                    if ("on".equals(flashMode)) {
                        setFlashMode("off");
                    }
                }
            }
            cameraUi.onRecordingStopped();
            cameraUi.onRecordingFinished();
        } catch (RuntimeException e) {
            cameraUi.onRecordingStopFailed();
        } catch (Throwable ex) {
            cameraUi.onCaptureFailed();
        }
    }

    @Override
    public final int switchCamera() {
        // The back camera is chosen only when the front one is active and a back one exists; every
        // other case chooses frontCameraId. For example, with back 0 and front 1, id 1 goes to 0
        // and id 0 goes to 1.
        if ((cameraId == frontCameraId) && (backCameraId >= 0)) {
            cameraId = backCameraId;
        } else {
            cameraId = frontCameraId;
        }
        releaseCamera();
        openCamera();
        return cameraId;
    }

    @Override
    public final boolean hasFrontCamera() {
        return frontCameraId >= 0;
    }

    @Override
    public final boolean isFrontCameraActive() {
        return hasFrontCamera() && (cameraId == frontCameraId);
    }

    @Override
    public final int getFlashModeCount() {
        return flashModeCount;
    }

    @Override
    public final int getCaptureCount() {
        return captureCount;
    }

    /**
     * The image rotation for a device orientation of 0, which is the sensor's own mounting
     * rotation.
     */
    static int getSensorOrientation(int cameraId) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        return CameraUtil.getImageRotation(info, 0);
    }

    private static int getDisplayRotation(int cameraId, int displayRotation) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        return CameraUtil.getImageRotation(info, displayRotation);
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // An orientation that rounds to 180 is ignored, so holding the device upside down leaves
        // deviceOrientation unchanged.
        int orientationValue = CameraUtil.roundOrientation(orientation, deviceOrientation);

        if (orientationValue != 180) {
            int lastDeviceOrientation = deviceOrientation;
            deviceOrientation = orientationValue;

            // Only tablets, on a change into 90 or 270, reconfigure the preview and attach the
            // camera again.
            if ((lastDeviceOrientation - deviceOrientation != 0) &&
                (deviceOrientation == 90 || deviceOrientation == 270)) {
                if (KikApplication.isTablet()) {
                    configurePreview();
                    if (preview != null) {
                        preview.setCamera(camera);
                    }
                }
            }
        }
    }

    @Override
    public final void sendBitmap(LocalStorage localStorage, Bitmap bitmap) {

        // The bitmap was already rotated by sensorOrientation in onPictureTaken; here it is turned
        // by the remaining outputRotation minus sensorOrientation, in the mirrored direction for
        // the front camera. For example, output 0 and sensor 90 give -90, which becomes
        // (360+90)%360 = 90 on the front camera.
        if (bitmap != null) {
            Matrix matrix = null;
            if (outputRotation != sensorOrientation) {
                matrix = new Matrix();
                int rotation = outputRotation - sensorOrientation;
                matrix.postRotate(isFrontCameraActive() ? (360 - rotation) % 360 : rotation);
            }
            if (matrix != null) {
                try {
                    bitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                } catch (OutOfMemoryError error) {
                    ErrorLogger.logThrowable(error);
                }
            }
            // The image is encoded as JPEG at quality 100, then wrapped in a message and sent, and
            // the UI is told that an image went out.
            byte[] bytes = ImageEncoder.encode(bitmap, Bitmap.CompressFormat.JPEG, 100);
            ContentMessage message = PlatformHelper.getInstance().createImageMessage(activity, bytes, localStorage);
            PlatformHelper.getInstance().sendMessage(message, true);
           cameraUi.onMediaSent(true);

        }
    }

    @Override
    public final void sendVideo(String path, String previewPath, LocalStorage localStorage) {
        Uri uri = VideoContentProvider.getUri(path);
        // The file behind the content URI is registered with local storage before the message is
        // built.
        localStorage.registerFile(new File(uri.getPath()));
        ContentMessage message =
            PlatformHelper.getInstance().createVideoMessage(activity, path, MimeTypes.getMimeType(path), previewPath);
        PlatformHelper.getInstance().sendMessage(message, true);
        cameraUi.onMediaSent(false);
    }

    /**
     * Call this with the camera open; without a camera the list is empty and no mode is set. A
     * list holding only "off" counts as unavailable and returns null. A requested mode that is not
     * in the list falls back to the first mode.
     */
    @Override
    public final String initFlashMode(String requestedMode) {
        flashModes = getAvailableFlashModes();
        flashModeCount = flashModes.size();

        flashAvailable = flashModeCount > 0 && !(flashModeCount == 1 && "off".equals(flashModes.get(0)));

        String mode = null;
        if (flashAvailable) {
            if (requestedMode != null && flashModes.contains(requestedMode)) {
                flashIndex = flashModes.indexOf(requestedMode);
                mode = flashMode = requestedMode;
            } else {
                flashIndex = 0;
                mode = flashMode = flashModes.get(0);
            }
            setFlashMode(flashMode);
        }
        return mode;
    }

    /**
     * For example, with [auto, off, on] and flashIndex 2, the index becomes 3 and wraps to 0, so
     * "auto" is chosen. flashIndex itself keeps counting up. This runs even when isFlashAvailable
     * is false.
     */
    @Override
    public final String nextFlashMode() {
        String result = null;
        if (flashModes != null && flashModes.size() > 0) {
            int index = ++flashIndex;
            if (flashModeCount != 0) {
                index %= flashModeCount;
            } else {
                index = 0;
            }
            flashMode = flashModes.get(index);
            setFlashMode(flashMode);
            result = flashMode;
        }
        return result;
    }

    @Override
    public final boolean isFlashAvailable() {
        return flashAvailable;
    }

    @Override
    public final String getFlashLabel() {
        // Any mode other than "on" or "auto", null included, is labelled "Off".
        String mode = flashMode;
        if (mode != null) {
            if (mode.equals("on"))
                return "On";
            else if (mode.equals("auto"))
                return "Auto";
        }
        return "Off";
    }

    /**
     * A camera whose info query throws is skipped. Cameras facing neither front nor back are
     * ignored.
     */
    private void collectCameras() {
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            try {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (frontCameraId == -1) {
                        frontCameraId = i;
                    }
                } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    if (backCameraId == -1) {
                        backCameraId = i;
                    }
                }
            } catch (RuntimeException ex) {
                // No-op
            }
        }
    }

    /**
     * The camera opens with the current cameraId before selectCamera runs, so selectCamera changes
     * only the id stored for later opens.
     */
    @Override
    public final void openSelectedCamera() {
        openCamera();
        selectCamera(cameraId);
    }

    /**
     * The camera is released before the recorder. Recorder errors go to reportOrThrow.
     */
    @Override
    public final void releaseCameraAndRecorder() {
        if (camera != null) {
            releaseCamera();
        }
        if (recording) {
            try {
                releaseRecorder();
            } catch (Throwable ex) {
                ErrorLogger.reportOrThrow(ex);
            }
        }
    }

    @Override
    public final void start() {
        // startPreview does nothing without a camera. With a camera open, the preview is started a
        // second time and a failure counts as an open failure; without one, the camera is opened.
        startPreview();
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException ex) {
                cameraUi.onCameraOpenFailed();
            }
        } else {
            openCamera();
        }
    }

    /**
     * A non-negative id is used as given, with no check against the known ids. A negative id picks
     * the back camera, or the front one if there is no back camera. For example, with back 0 and
     * front 1, -1 gives 0. The result is -1 when no camera was found.
     */
    @Override
    public final int selectCamera(int id) {
        if (frontCameraId != -1 || backCameraId != -1) {
            if (id >= 0) {
                cameraId = id;
            } else {
                if (backCameraId != -1) {
                    cameraId = backCameraId;
                } else {
                    cameraId = frontCameraId;
                }
            }
            return cameraId;
        }
        return -1;
    }

    /**
     * Must be called before any method that opens or starts the camera, because those report
     * through cameraUi.
     */
    public final void setCameraUi(CameraUi cameraUi) {
        this.cameraUi = cameraUi;
    }
}
