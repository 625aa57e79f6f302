package lynx.stock.chat.presentation;

import lynx.stock.camera.CameraControl;
import lynx.stock.chat.view.ImagePreview;

/**
 * What the camera controller reports to the camera screen: the preview, capture, recording and
 * send events, and whether a picture may be taken now; and what the screen asks of it: a picture
 * shown in the preview, where a filter may be chosen, then sent or dropped; a video recorded until stopped or
 * for at most 15 s, then sent.
 */
public interface CameraUi
{
	void attach(CameraControl camera, ImagePreview preview);

	void takePicture();

	void recordVideo(String path);

	void sendPicture();

	void cancelPicture();

	void onCameraOpenFailed();

	void onCameraMissing();

	void onPreviewStarted();

	void onPreviewStopped();

	boolean canTakePicture();

	void onTakingPicture();

	void onCaptureFailed();

	void onFocusCancelled();

	void onRecordingStarted();

	void onRecordingProgress(int elapsedMs);

	void onRecordingStopped();

	void onRecordingFinished();

	void onRecordingStopFailed();

	void onMediaSent(boolean picture);
}
