package lynx.stock.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import lynx.stock.R;

/**
 * The camera screen's button bar: flash (cycles off, on, automatic), capture (tap for a picture,
 * hold to record, tap again to stop), switch camera and close. Each button drives the
 * CameraControlsView it is given.
 */
public class CameraIconBarViewImpl extends LinearLayout
{
	private CameraControlsView controls;
	private int flashMode;
	private boolean recording;

	public CameraIconBarViewImpl(Context context)
	{
		this(context, null);
	}

	public CameraIconBarViewImpl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(HORIZONTAL);
		addButton(R.string.camera_bar_flash).setOnClickListener(IconBarPrimaryClickListener.create(this));
		View capture = addButton(R.string.camera_bar_capture);
		capture.setOnClickListener(CameraCaptureClickListener.create(this));
		capture.setOnLongClickListener(CameraLongClickListener.create(this));
		addButton(R.string.camera_bar_switch).setOnClickListener(CameraClickListener.create(this));
		addButton(R.string.camera_bar_close).setOnClickListener(IconBarSecondaryClickListener.create(this));
	}

	private View addButton(int label)
	{
		Button button = new Button(getContext());
		button.setText(label);
		addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		return button;
	}

	public final void setControls(CameraControlsView controls)
	{
		this.controls = controls;
	}

	/** Flash: the next mode, wrapping from automatic back to off. */
	static void onPrimaryClick(CameraIconBarViewImpl bar)
	{
		bar.flashMode = (bar.flashMode + 1) % CameraViewImpl.FLASH_MODES.size();
		if (bar.controls != null) {
			bar.controls.setFlashMode(bar.flashMode);
		}
	}

	/** Close. */
	static void onSecondaryClick(CameraIconBarViewImpl bar)
	{
		if (bar.controls != null) {
			bar.controls.hide();
		}
	}

	/** Capture tapped: a picture, or the end of a running recording. */
	static void onCaptureClick(CameraIconBarViewImpl bar)
	{
		if (bar.controls == null) {
			return;
		}
		if (bar.recording) {
			bar.recording = false;
			bar.controls.stopRecording();
		} else {
			bar.controls.capturePhoto();
		}
	}

	/** Capture held: starts recording; the long click is consumed. */
	static boolean onCaptureLongClick(CameraIconBarViewImpl bar, View v)
	{
		if (bar.controls == null || bar.recording) {
			return false;
		}
		bar.recording = true;
		bar.controls.startRecording();
		return true;
	}

	/** Switch camera. */
	static void onSwitchCameraClick(CameraIconBarViewImpl bar)
	{
		if (bar.controls != null && !bar.recording) {
			bar.controls.switchCamera();
		}
	}
}
