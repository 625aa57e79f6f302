package lynx.stock.chat.presentation;

/**
 * What the camera controller reports to the camera screen: the preview, capture, recording and
 * send events, and whether a picture may be taken now.
 */
public interface CameraUi
{
	void onCameraOpenFailed();

	void onCameraMissing();

	void onPreviewStarted();

	void onPreviewStopped();

	boolean canTakePicture();

	void onTakingPicture();

	void onCaptureFailed();

	void onFocusCancelled();

	void onRecordingStarted();

	void onRecordingProgress(int seconds);

	void onRecordingStopped();

	void onRecordingFinished();

	void onRecordingStopFailed();

	void onMediaSent(boolean picture);
}
