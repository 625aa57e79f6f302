package lynx.stock.chat.presentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.fenterex.storage.Storage;
import com.zenlafen.stock.Mixpanel;

import kik.core.interfaces.LocalStorage;
import lynx.stock.camera.CameraControl;
import lynx.stock.chat.view.ImagePreview;

/**
 * Follows the camera through preview, capture and recording, so that a picture is taken only
 * while the preview runs and nothing else is being captured; it reports what was sent.
 */
public class CameraPresenterImpl implements CameraUi
{
	/** The key a captured picture is cached under until it is sent. */
	static final String CAPTURE_KEY = "camera_capture";

	private final Mixpanel mixpanel;
	private final LocalStorage localStorage;
	private final Storage storage;
	private boolean cameraAvailable = true;
	private boolean previewing;
	private boolean capturing;
	private boolean recording;
	private int recordingElapsedMs;
	private Throwable lastError;
	private CameraControl camera;
	private ImagePreview preview;
	private String videoPath;
	private String recordedVideo;

	public CameraPresenterImpl(Mixpanel mixpanel, LocalStorage localStorage, Storage storage)
	{
		this.mixpanel = mixpanel;
		this.localStorage = localStorage;
		this.storage = storage;
	}

	final void handleBitmap(Bitmap bitmap)
	{
		capturing = false;
		// the camera's preview stops with the picture; it runs again when the picture is sent or dropped
		previewing = false;
		if (bitmap != null && storage != null) {
			storage.cacheBitmap(bitmap, CAPTURE_KEY);
		}
		if (bitmap != null && preview != null) {
			preview.setImage(bitmap);
		}
	}

	@Override
	public final void attach(CameraControl camera, ImagePreview preview)
	{
		this.camera = camera;
		this.preview = preview;
	}

	/** Takes a picture, or ends the video being recorded. */
	@Override
	public final void takePicture()
	{
		if (recording) {
			camera.stopRecording();
			return;
		}
		camera.captureFrame().subscribe(CameraBitmapAction.create(this), CameraErrorAction.create(this));
	}

	/** Records a video into path; when the recording ends it plays in the preview, to be sent or dropped. */
	@Override
	public final void recordVideo(String path)
	{
		videoPath = path;
		camera.startRecording(path);
	}

	/** Sends the recorded video, or the picture as the preview shows it, with the filter chosen there. */
	@Override
	public final void sendPicture()
	{
		if (recordedVideo != null) {
			camera.sendVideo(recordedVideo, null, localStorage);
		} else {
			camera.sendBitmap(localStorage, preview.getImage());
		}
		cancelPicture();
	}

	/** Drops the picture or video: the preview hides and the camera's preview runs again. */
	@Override
	public final void cancelPicture()
	{
		recordedVideo = null;
		preview.stopVideo();
		preview.releaseAudio();
		preview.hidePreview();
		camera.start();
	}

	final void handleError(Throwable error)
	{
		lastError = error;
		onCaptureFailed();
	}

	public final Throwable getLastError()
	{
		return lastError;
	}

	public final int getRecordingElapsedMs()
	{
		return recordingElapsedMs;
	}

	@Override
	public void onCameraOpenFailed()
	{
		previewing = false;
	}

	@Override
	public void onCameraMissing()
	{
		cameraAvailable = false;
		previewing = false;
	}

	@Override
	public void onPreviewStarted()
	{
		previewing = true;
	}

	@Override
	public void onPreviewStopped()
	{
		previewing = false;
	}

	@Override
	public boolean canTakePicture()
	{
		return cameraAvailable && previewing && !capturing && !recording;
	}

	@Override
	public void onTakingPicture()
	{
		capturing = true;
	}

	@Override
	public void onCaptureFailed()
	{
		capturing = false;
		recording = false;
		videoPath = null;
	}

	@Override
	public void onFocusCancelled()
	{
	}

	@Override
	public void onRecordingStarted()
	{
		recording = true;
		recordingElapsedMs = 0;
	}

	@Override
	public void onRecordingProgress(int elapsedMs)
	{
		recordingElapsedMs = elapsedMs;
	}

	@Override
	public void onRecordingStopped()
	{
		recording = false;
	}

	@Override
	public void onRecordingFinished()
	{
		recording = false;
		// the controller may end a recording twice; the video is previewed once
		if (videoPath != null) {
			recordedVideo = videoPath;
			videoPath = null;
			DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
			preview.playVideo(recordedVideo, camera.getRecordingOrientation(), screen.widthPixels, screen.heightPixels);
		}
	}

	@Override
	public void onRecordingStopFailed()
	{
		recording = false;
	}

	@Override
	public void onMediaSent(boolean picture)
	{
		if (mixpanel != null) {
			mixpanel.track("Camera Media Sent").put("Is Picture", picture)
					.put("Duration", picture ? 0 : recordingElapsedMs).addDefaults().send();
		}
	}
}
