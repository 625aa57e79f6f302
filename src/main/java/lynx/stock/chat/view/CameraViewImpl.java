/*
 * Shows a live preview from one android.hardware.Camera on a SurfaceView and runs focusing, pinch
 * zoom, flash, photos and video recording on it. The camera opens when the view is attached and is
 * released when the view is detached or hidden. The preview starts only when the camera is open
 * and the surface exists, whichever happens last. Recording hands the unlocked camera to a
 * MediaRecorder and locks it again when the recorder is released, so recording is always stopped
 * before the camera is released. Touch results go to the CameraGestureListener, and camera
 * outcomes go to the CameraUi.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lynx.stock.chat.presentation.CameraUi;
import lynx.stock.util.ErrorLogger;

/**
 * The camera screen's preview: a surface showing the open camera, with tap to focus, pinch to
 * zoom, the flash modes, switching cameras, taking a picture and recording a video. What happens
 * is reported to the CameraUi given to render.
 */
public class CameraViewImpl extends FrameLayout implements CameraControlsView, SurfaceHolder.Callback
{
	/** The flash modes setFlashMode chooses from, by index. */
	static final List<String> FLASH_MODES = Arrays.asList(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_AUTO);

	private final SurfaceView surface;
	private Camera camera;
	private int cameraId;
	/**
	 * Set by the surface callbacks; startPreview waits for this as well as an open camera.
	 */
	private boolean surfaceReady;
	/**
	 * True while an autofocus is in flight, so a second tap does not start an overlapping one;
	 * cleared by onAutoFocus or when focusing throws.
	 */
	private boolean focusing;
	private boolean zoomEnabled = true;
	/**
	 * Running product of every pinch's scale factors, never reset; pinches of 1.5 and then 2 give
	 * 3.
	 */
	private float zoomScale = 1f;
	private MediaRecorder recorder;
	private File videoFile;
	private CameraUi cameraUi;
	private CameraGestureListener gestureListener;

	public CameraViewImpl(Context context)
	{
		this(context, null);
	}

	public CameraViewImpl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		surface = new SurfaceView(context);
		addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		surface.getHolder().addCallback(this);

		GestureDetector tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e)
			{
				return gestureListener != null && gestureListener.onTouchAt(e.getX(), e.getY());
			}
		});
		ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector)
			{
				if (!zoomEnabled || camera == null || gestureListener == null) {
					return false;
				}
				zoomScale *= detector.getScaleFactor();
				// Passes the accumulated scale together with the camera's maximum zoom step, which
				// the listener uses to pick a zoom level.
				gestureListener.onScale(zoomScale, camera.getParameters().getMaxZoom());
				return true;
			}
		});
		setOnTouchListener(GestureTouchListener.create(this, (v, event) -> scaleDetector.onTouchEvent(event), tapDetector));
	}

	/** Pinches go to the scale detector and taps to the tap detector; the gesture is bracketed by start and end. */
	static boolean onTouch(CameraViewImpl view, View.OnTouchListener scaleListener, GestureDetector tapDetector, View v, MotionEvent event)
	{
		CameraGestureListener listener = view.gestureListener;
		if (listener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			listener.onGestureStart();
		}
		// Both detectors see every event, so a gesture can be both a pinch and a tap.
		boolean scaled = scaleListener.onTouch(v, event);
		boolean tapped = tapDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (listener != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			listener.onGestureEnd();
		}
		// Claims ACTION_DOWN even when neither detector did; Android sends the rest of a gesture
		// only to a view that consumed its down event.
		return scaled || tapped || action == MotionEvent.ACTION_DOWN;
	}

	static void onAutoFocus(CameraViewImpl view)
	{
		view.focusing = false;
	}

	static void onShutter(CameraViewImpl view)
	{
		if (view.cameraUi != null) {
			view.cameraUi.onTakingPicture();
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		openCamera();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Recording stops first, because releaseRecorder relocks the camera and would skip that
		// while the camera is already released.
		stopRecording();
		releaseCamera();
		super.onDetachedFromWindow();
	}

	private void openCamera()
	{
		// With no camera on the device, the CameraUi is told and nothing is opened.
		if (Camera.getNumberOfCameras() == 0) {
			if (cameraUi != null) {
				cameraUi.onCameraMissing();
			}
			return;
		}
		try {
			camera = Camera.open(cameraId);
		}
		catch (RuntimeException e) {
			camera = null;
			if (cameraUi != null) {
				cameraUi.onCameraOpenFailed();
			}
			return;
		}
		startPreview();
	}

	private void startPreview()
	{
		// Called from both openCamera and surfaceCreated; only the later of the two gets past this
		// check.
		if (camera == null || !surfaceReady) {
			return;
		}
		try {
			camera.setPreviewDisplay(surface.getHolder());
			camera.startPreview();
			if (cameraUi != null) {
				cameraUi.onPreviewStarted();
			}
		}
		catch (IOException | RuntimeException e) {
			ErrorLogger.logThrowable(e);
			if (cameraUi != null) {
				cameraUi.onCameraOpenFailed();
			}
		}
	}

	private void releaseCamera()
	{
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
			if (cameraUi != null) {
				cameraUi.onPreviewStopped();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		surfaceReady = true;
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Only the flag is cleared; the camera stays open until detach or hide.
		surfaceReady = false;
	}

	@Override
	public void capturePhoto()
	{
		if (camera == null || (cameraUi != null && !cameraUi.canTakePicture())) {
			return;
		}
		try {
			// The camera stops its preview after a picture, so the JPEG callback restarts it; no
			// raw-image callback is given.
			camera.takePicture(ShutterListener.create(this), null, (data, taken) -> taken.startPreview());
		}
		catch (RuntimeException e) {
			ErrorLogger.logThrowable(e);
			if (cameraUi != null) {
				cameraUi.onCaptureFailed();
			}
		}
	}

	@Override
	public void disableZoom()
	{
		zoomEnabled = false;
	}

	@Override
	public void enableZoom()
	{
		zoomEnabled = true;
	}

	@Override
	public void hide()
	{
		setVisibility(GONE);
		stopRecording();
		releaseCamera();
	}

	@Override
	public void render(CameraUi cameraUi)
	{
		this.cameraUi = cameraUi;
	}

	/** Index 0 is off, 1 on and 2 automatic; a mode the camera lacks is left unset. */
	@Override
	public void setFlashMode(int mode)
	{
		// An index outside 0..2, or no open camera, leaves the flash unchanged.
		if (camera == null || mode < 0 || mode >= FLASH_MODES.size()) {
			return;
		}
		Camera.Parameters params = camera.getParameters();
		List<String> supported = params.getSupportedFlashModes();
		// getSupportedFlashModes returns null on a camera without flash.
		if (supported != null && supported.contains(FLASH_MODES.get(mode))) {
			params.setFlashMode(FLASH_MODES.get(mode));
			camera.setParameters(params);
		}
	}

	@Override
	public void setFocusPoint(float x, float y)
	{
		if (camera == null || focusing) {
			return;
		}
		try {
			focusing = true;
			Camera.Parameters params = camera.getParameters();
			if (params.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
				// Maps view pixels to the camera's -1000..1000 area space and clamps; with a width
				// of 1080, x = 270 gives 270 / 1080 * 2000 - 1000 = -500.
				int cx = Math.max(-1000, Math.min(1000, Math.round(x / getWidth() * 2000f - 1000f)));
				int cy = Math.max(-1000, Math.min(1000, Math.round(y / getHeight() * 2000f - 1000f)));
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(cameraId, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					// The front camera's image is mirrored, so the horizontal position is flipped;
					// -500 becomes 500.
					cx = -cx;
				}
				// A 200-wide square around the point, cut at the edges; cx = 950 gives left 850
				// and right 1000.
				Rect area = new Rect(Math.max(cx - 100, -1000), Math.max(cy - 100, -1000), Math.min(cx + 100, 1000), Math.min(cy + 100, 1000));
				params.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
				camera.setParameters(params);
			}
			// Runs even when the camera takes no focus areas, and then focuses on its default
			// area.
			camera.autoFocus(AutoFocusListener.create(this));
		}
		catch (RuntimeException e) {
			focusing = false;
			if (cameraUi != null) {
				cameraUi.onFocusCancelled();
			}
		}
	}

	@Override
	public void setGestureListener(CameraGestureListener cameraGestureListener)
	{
		gestureListener = cameraGestureListener;
	}

	@Override
	public void startRecording()
	{
		if (camera == null || recorder != null) {
			return;
		}
		try {
			// The video goes to a new temp file in the app cache, created before the camera is
			// touched, so a file error changes no camera state.
			videoFile = File.createTempFile("camera", ".mp4", getContext().getCacheDir());
			// MediaRecorder can only use the camera after this process unlocks it; releaseRecorder
			// locks it back.
			camera.unlock();
			recorder = new MediaRecorder();
			recorder.setCamera(camera);
			// MediaRecorder needs this order: sources, then profile, output file and preview
			// surface, then prepare and start.
			recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
			recorder.setOutputFile(videoFile.getAbsolutePath());
			recorder.setPreviewDisplay(surface.getHolder().getSurface());
			recorder.prepare();
			recorder.start();
			if (cameraUi != null) {
				cameraUi.onRecordingStarted();
			}
		}
		catch (IOException | RuntimeException e) {
			ErrorLogger.logThrowable(e);
			// Releases a partly set up recorder and relocks the camera, so the preview keeps
			// working after a failed start.
			releaseRecorder();
			if (cameraUi != null) {
				cameraUi.onCaptureFailed();
			}
		}
	}

	@Override
	public void stopRecording()
	{
		if (recorder == null) {
			return;
		}
		try {
			// stop throws when the recording holds no valid data, such as when it is stopped right
			// after starting.
			recorder.stop();
			if (cameraUi != null) {
				cameraUi.onRecordingStopped();
			}
		}
		catch (RuntimeException e) {
			if (cameraUi != null) {
				cameraUi.onRecordingStopFailed();
			}
		}
		// Runs on both outcomes, so a failed stop still frees the recorder and relocks the camera.
		releaseRecorder();
	}

	private void releaseRecorder()
	{
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		if (camera != null) {
			camera.lock();
		}
	}

	/** Moves to the next camera, e.g. from the back to the front one. */
	@Override
	public void switchCamera()
	{
		int count = Camera.getNumberOfCameras();
		// Needs at least two cameras, and is refused while recording, since the recorder holds the
		// current camera.
		if (count < 2 || recorder != null) {
			return;
		}
		releaseCamera();
		// Cycles the camera ids; with two cameras, 0 goes to 1 and 1 back to 0.
		cameraId = (cameraId + 1) % count;
		openCamera();
	}
}
