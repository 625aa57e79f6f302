/*
 * Recording indicator that fades its led and cake views in when shown and drives the cake's sweep
 * from a bound boolean stream. The isRecording attribute hands the Observable to ObservableUtils
 * with onRecordingChanged as the handler, which starts the sweep on true and stops it on false.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.stock.R;

import com.fenterex.util.ObservableUtils;

import rx.Observable;

public class AudioRecordingLedLayoutView extends FrameLayout {

	@BindView(R.id.led) protected View _led;
	@BindView(R.id.cake) protected AudioLedCakeView _cake;

	private final long fadeDuration = 250;

	@BindingAdapter("isRecording")
	public static void setIsRecording(AudioRecordingLedLayoutView layoutView, Observable<Boolean> isRecording) {
		ObservableUtils.bindBoolean(R.attr.isRecording, layoutView::onRecordingChanged, layoutView, isRecording);
	}

	public AudioRecordingLedLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.audio_led_layout, this));
	}

	@Override
	public void setVisibility(int visibility) {
		// Only an actual change acts, and any value other than VISIBLE is applied as GONE.
		if(getVisibility() != visibility) {
			_led.clearAnimation();
			if(visibility == VISIBLE) {
				super.setVisibility(visibility);
				// Both children start fully transparent and fade in over 250 ms, the led at an
				// even rate and the cake slowly at first.
				_led.setAlpha(0);
				_cake.setAlpha(0);
				_led.animate().alpha(1).setDuration(fadeDuration).setInterpolator(new LinearInterpolator());
				_cake.animate().alpha(1).setDuration(fadeDuration).setInterpolator(new AccelerateInterpolator());
			}
			else {
				super.setVisibility(GONE);
			}
		}
	}

	private void onRecordingChanged(boolean recording) {
		if(recording)
			_cake.startSweep();
		else
			_cake.stopSweep();
	}
}
