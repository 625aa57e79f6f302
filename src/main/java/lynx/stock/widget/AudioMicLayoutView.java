/*
 * Turns touches on a microphone button into recording gestures: a long press starts recording,
 * releasing ends it, and dragging left past set fractions of the screen width first warns and then
 * cancels. The touch, long-click and click listeners share the recording, canceling and touch-down
 * fields, and each gesture step reports through an optional Runnable set by a data-binding
 * attribute. Animations scale the mic and its background in and out and slide the mic layout by
 * changing its right margin. A short tap or a short recording shows a hold-to-record tooltip that
 * hides itself after one second.
 */
package lynx.stock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Point;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.elrorel.kik.analytics.IReporter;
import com.elrorel.kik.analytics.group.VoiceMessageBaseEvents;

import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.ComponentProvider;
import lynx.stock.util.DeviceUtils;
import com.fenterex.sdkutils.SdkVersion;

/**
 * This is the microphone button UI view in audio messaging.
 * It responds to user gestures:
 * - long press to record.
 * - release to complete, or to delete if released too early.
 * - slide sideways to cancel.
 */
public class AudioMicLayoutView extends FrameLayout {

	@BindView(R.id.mic_layout) protected View _micLayout;
	@BindView(R.id.mic) protected ImageView _mic;
	@BindView(R.id.mic_recording_bg) protected View _recordingBg;
	@BindView(R.id.tooltip_mic) protected ToolTipRelativeLayout _toolTipContainer;

	/**
	 * True from the long press until release or cancel; up and move events are ignored while it is
	 * false.
	 */
	boolean recording;
	/**
	 * True while the finger is past the cancel threshold but not yet at the delete threshold;
	 * while set, hiding through setVisibility waits 250 ms.
	 */
	boolean canceling;
	/**
	 * Raw screen x and wall-clock time at finger down; the drag distance and the recording length
	 * are measured from these, so the length includes the wait before the long press fires.
	 */
	int touchDownX;
	long touchDownTime;
	/**
	 * Drag distances in pixels, computed once in init from the screen width.
	 */
	int cancelThreshold;
	int deleteThreshold;
	Vibrator vibrator;
	/**
	 * Null when no tooltip is on screen; set and cleared only in runnables posted to the tooltip
	 * container.
	 */
	ToolTipView toolTip = null;

	public AudioMicLayoutView(Context context) {
		super(context);
		init();
	}

	public AudioMicLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Each callback below is set through a binding attribute and may be null; every call site
	 * checks before running it. This one runs when a recording starts and again when a drag comes
	 * back under the cancel threshold.
	 */
	Runnable recordingStartedCallback;
	@BindingAdapter("onRecordingStarted")
	public static void setOnRecordingStarted(AudioMicLayoutView layoutView, Runnable callback) {
		layoutView.recordingStartedCallback = callback;
	}

	Runnable recordingCompletedCallback;
	@BindingAdapter("onRecordingCompleted")
	public static void setOnRecordingCompleted(AudioMicLayoutView layoutView, Runnable callback) {
		layoutView.recordingCompletedCallback = callback;
	}

	Runnable preCancelingCallback;
	@BindingAdapter("onPreCancelingRecording")
	public static void setOnPreCancelingRecording(AudioMicLayoutView layoutView, Runnable callback) {
		layoutView.preCancelingCallback = callback;
	}

	Runnable recordingCancelCallback;
	@BindingAdapter("onRecordingCancel")
	public static void setOnRecordingCancel(AudioMicLayoutView layoutView, Runnable callback) {
		layoutView.recordingCancelCallback = callback;
	}

	Runnable recordingDeleteCallback;
	@BindingAdapter("onRecordingDelete")
	public static void setOnRecordingDelete(AudioMicLayoutView layoutView, Runnable callback) {
		layoutView.recordingDeleteCallback = callback;
	}

	private void init() {
		// Injection runs first so reporter is set before any click can show the tooltip, and views
		// are bound before listeners are attached to _mic.
		ComponentProvider.getComponent(getContext()).injectAudioMicLayoutView(this);
		ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.audio_mic_layout, this));

		vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int screenWidth = size.x;
		// For a 1080 px wide screen, deleteThreshold is 486 px and cancelThreshold is 129 px.
		deleteThreshold = (int) (screenWidth * 0.45f);
		cancelThreshold = (int) (screenWidth * 0.12f);

		// The touch listener returns false, so the view's own touch handling still runs and
		// produces the click and long-click calls below.
		_mic.setLongClickable(true);
		_mic.setOnTouchListener(this::mic_touch);
		_mic.setOnClickListener(this::mic_click);
		_mic.setOnLongClickListener(this::mic_longClick);
	}

	/**
	 * Starts a recording: the background grows from 10% to 110% scale, and the mic turns white and
	 * grows to 1.7x. Returning true consumes the long press, so no click follows on release.
	 */
	private boolean mic_longClick(View v) {
		hideTooltip();
		recording = true;
		canceling = false;
		vibrator.vibrate(100);
		_recordingBg.setScaleX(0.1f);
		_recordingBg.setScaleY(0.1f);
		_recordingBg.setVisibility(VISIBLE);
		// animate() returns the same animator each time, so the listener and start delay left by
		// animateRecordEnd are reset here; otherwise that end listener would hide the background
		// after this grow animation.
		_recordingBg.animate().scaleX(1.1f).scaleY(1.1f).setDuration(250).setInterpolator(new OvershootInterpolator()).setListener(null).setStartDelay(0);
		_mic.setColorFilter(0xFFFFFFFF);
		_mic.animate().scaleX(1.7f).scaleY(1.7f).setDuration(100).setInterpolator(new LinearInterpolator()).setStartDelay(0);
		if (recordingStartedCallback != null)
			recordingStartedCallback.run();
		return true;
	}

	enum RecordEndAction { COMPLETE, CANCEL, DELETE }
	/**
	 * Ends a recording visually. After 100 ms the mic returns from 1.7x to 1.0 for CANCEL and
	 * DELETE, or shrinks to 0 for COMPLETE. The background shrinks away after the given delay and
	 * is then hidden. COMPLETE also hides and disables the mic until setVisibility(VISIBLE)
	 * restores it, and DELETE shows the hint tooltip.
	 */
	private void animateRecordEnd(long duration, RecordEndAction action) {
		float scale = 1.0f;
		if(action == RecordEndAction.COMPLETE)
			scale = 0.0f;
		_mic.setColorFilter(null);
		_mic.animate().scaleX(scale).scaleY(scale).setDuration(150).setInterpolator(new OvershootInterpolator()).setStartDelay(100);
		_recordingBg.animate().setStartDelay(duration).scaleX(0.0f).scaleY(0.0f).setDuration(200).setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
			@Override public void onAnimationEnd(Animator animation) {
				_recordingBg.setVisibility(GONE);
				if(action == RecordEndAction.COMPLETE) {
					_mic.setVisibility(GONE);
					_mic.setClickable(false);
				}
				else if(action == RecordEndAction.DELETE)
					showTooltip();
			}
		});
	}

	/**
	 * Tracks the finger through the gesture; always returns false so events keep reaching the
	 * view's click and long-click detection.
	 */
	private boolean mic_touch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				touchDownX = (int) event.getRawX();
				touchDownTime = System.currentTimeMillis();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Acts only if a long press started a recording and the drag has not already
				// cancelled it.
				if(recording) {
					int dx = touchDownX - (int) event.getRawX();
					float slideFraction;
					// Only a leftward drag counts. With deleteThreshold 486, a dx of 243 gives
					// 0.5, and the layout slides back over 175 ms.
					if(dx > 0)
						slideFraction = (float) dx / deleteThreshold;
					else
						slideFraction = 0.0f;
					long elapsed = System.currentTimeMillis() - touchDownTime;
					recording = false;
					// recordings shorter than 1.4 sec are deleted
					animateRecordEnd(0, elapsed < 1400 ? RecordEndAction.DELETE : RecordEndAction.COMPLETE);
					if(slideFraction > 0.0f)
						slideLayoutBack(Math.round(slideFraction * 350.0f));
					// For a short recording the delete callback replaces the completed callback;
					// if no delete callback is set, the completed callback runs even though the
					// DELETE animation was shown.
					if(elapsed < 1400 && recordingDeleteCallback != null) {
						recordingDeleteCallback.run();
						break;
					}
					if(recordingCompletedCallback != null) recordingCompletedCallback.run();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if(recording) {
					// Positive dx means the finger is left of where it went down; rightward moves
					// leave the layout untouched.
					int dx = touchDownX - (int) event.getRawX();
					FrameLayout.LayoutParams layoutParams = (LayoutParams) _micLayout.getLayoutParams();
					if(dx >= 0) {
						// Crossing the cancel threshold fires the pre-cancel callback once; moving
						// back under it runs the started callback again.
						if(dx >= cancelThreshold) {
							if(!canceling) {
								canceling = true;
								if (preCancelingCallback != null)
									preCancelingCallback.run();
							}
						}
						else if(canceling) {
							canceling = false;
							if (recordingStartedCallback != null)
								recordingStartedCallback.run();
						}
						// The margin is clamped at deleteThreshold, and clearing recording makes
						// later move and up events do nothing until the next long press.
						if(dx >= deleteThreshold) {
							// slid all the way to the side: cancel the recording
							layoutParams.rightMargin = deleteThreshold;
							_mic.setClickable(false);
							canceling = false;
							recording = false;
							slideLayoutBack(350);
							animateRecordEnd(100, RecordEndAction.CANCEL);
							if(recordingCancelCallback != null) recordingCancelCallback.run();
						}
						else {
							// Below the delete threshold the margin follows the drag pixel for
							// pixel.
							layoutParams.rightMargin = dx;
						}
						_micLayout.setLayoutParams(layoutParams);
					}
				}
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * A tap released before the long press fires toggles the hint tooltip.
	 */
	private void mic_click(View v) {
		showTooltip();
	}

	/**
	 * Animates the layout's right margin from its current value to 0 with overshoot; the argument
	 * is the animation's duration in ms. The mic stays unclickable until the animation ends, so a
	 * tap during the slide does not toggle the tooltip.
	 */
	final void slideLayoutBack(long delay) {
		FrameLayout.LayoutParams layoutParams = (LayoutParams) _micLayout.getLayoutParams();
		final int currentRightMargin = layoutParams.rightMargin;
		ValueAnimator animator = ValueAnimator.ofInt(currentRightMargin, 0);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
     	@Override public void onAnimationUpdate(ValueAnimator animation) {
		    // Mutates the same LayoutParams object read at the start and reapplies it so the
		    // layout is recomputed each frame.
		    layoutParams.rightMargin = (Integer) animation.getAnimatedValue();
		    _micLayout.setLayoutParams(layoutParams);
     	}
		});
		animator.setInterpolator(new OvershootInterpolator());
		animator.setDuration(delay);
		_mic.setClickable(false);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override public void onAnimationEnd(Animator animation) {
				_mic.setClickable(true);
			}
		});
		animator.start();
	}

	/**
	 * Set by the injector during init, before any gesture can use it.
	 */
	@Inject protected IReporter reporter;

	/**
	 * Toggles the hint. If none is shown, it reports a hint-shown event, builds the tooltip and
	 * schedules both its display and its removal one second later; otherwise it hides the current
	 * one.
	 */
	final void showTooltip() {
		if(toolTip == null) {
			reporter.report(VoiceMessageBaseEvents.VOICEMESSAGE_HINT_SHOW.builder());
			ToolTip tip = new ToolTip()
					.a(ToolTip.AnimationType.FROM_MASTER_VIEW, 200L)
					.a(KikApplication.getStringFromResource(R.string.hold_to_record))
					.a(KikApplication.getColorFromResource(R.color.gray_6))
					.e(KikApplication.dipToPixels(13.0f))
					.f(KikApplication.dipToPixels(6.0f))
					.d(-KikApplication.dipToPixels(17.0f))
					.h(-KikApplication.dipToPixels((float) (
							SdkVersion.isAtLeast(SdkVersion.ROTATION_OFFSET_LEVEL)
									&& DeviceUtils.getDefaultDisplay(getContext()).getRotation() == Surface.ROTATION_270 ? 35 : 1)))
					.e().c(KikApplication.getColorFromResource(R.color.audio_tooltip_shadow))
					.b(KikApplication.dipToPixels(22.0f))
					.d();
			// Showing is posted and null is checked again inside, so two quick calls made before
			// the first post runs still add only one tooltip.
			_toolTipContainer.post(() -> {
				if (toolTip == null) {
					toolTip = _toolTipContainer.showToolTipForView(tip, _mic);
					toolTip.setOnToolTipViewClickedListener(clickedView -> hideTooltip());
				}
			});
			// Auto-hide after 1000 ms; it does nothing if the tooltip was already removed.
			_toolTipContainer.postDelayed(() -> {
				if (toolTip != null)
					hideTooltip();
			}, 1000L);
		}
		else {
			hideTooltip();
		}
	}

	/**
	 * Removal is posted after any pending show; the inner check stops a second queued hide from
	 * removing the tooltip twice.
	 */
	final void hideTooltip() {
		if (toolTip != null) {
			_toolTipContainer.post(() -> {
				if (toolTip != null) {
					toolTip.remove();
					toolTip = null;
				}
			});
		}
	}

	@Override
	public void setVisibility(int visibility) {
		// Only a real change acts, so repeated calls with the same value do nothing.
		if(getVisibility() != visibility) {
			if(visibility == View.VISIBLE) {
				super.setVisibility(visibility);
				// Pops the mic in from scale 0 with overshoot and re-enables clicks when the
				// animation ends, undoing what COMPLETE left.
				_mic.clearAnimation();
				_mic.setScaleX(0);
				_mic.setScaleY(0);
				_mic.setVisibility(VISIBLE);
				_mic.animate().scaleX(1).scaleY(1)
							.setDuration(250).setInterpolator(new OvershootInterpolator(2))
							.setListener(new AnimatorListenerAdapter() {
						@Override public void onAnimationEnd(Animator animation) {
							_mic.setClickable(true);
						}
					});
			}
			else {
				// While the drag is past the cancel threshold, hiding is delayed by 250 ms.
				if(canceling)
					postDelayed(() -> super.setVisibility(visibility), 250);
				else
					super.setVisibility(visibility);
			}
		}
	}
}
