/*
 * Recording timer label whose text follows a bound stream of seconds and which tips over and falls
 * away when a bound deleting flag turns true. Both bindings pass the Observable to ObservableUtils
 * with a method of this view as the handler. setVisibility resets position, rotation, alpha and
 * text.
 */
package lynx.stock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.stock.R;

import com.fenterex.util.ObservableUtils;

import rx.Observable;

public class AudioTimerLayoutView extends FrameLayout {

	@BindView(R.id.timer_clock) protected TextView _timerRecTextView;

	@BindingAdapter("timer")
	public static void setTimer(AudioTimerLayoutView layoutView, Observable<Integer> seconds) {
		ObservableUtils.bindInteger(R.attr.timer, layoutView::updateTimerText, layoutView, seconds);
	}

	public AudioTimerLayoutView(Context context) {
		super(context);
		init();
	}

	public AudioTimerLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@BindingAdapter("isDeletingStarted")
	public static void setIsDeletingStarted(AudioTimerLayoutView layoutView, Observable<Boolean> isDeletingStarted) {
		ObservableUtils.bindBoolean(R.attr.isDeletingStarted, layoutView::deletingStarted, layoutView, isDeletingStarted);
	}

	private void init() {
		ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.audio_timer_layout, this));
	}

	final void updateTimerText(int seconds) {
		// Shown as minutes and seconds: 7 gives "0:07", 75 gives "1:15".
		// Posted so calls from any thread set the text on the UI thread.
		_timerRecTextView.post(() -> _timerRecTextView.setText(String.format("%d:%02d", seconds / 60, seconds % 60)));
	}

	@Override
	public void setVisibility(int visibility) {
		if(getVisibility() != visibility) {
			// Undoes the delete animation and shows 0:00 on every change of visibility, whether
			// hiding or showing.
			setX(0);
			setY(0);
			setRotation(0);
			setAlpha(1);
			updateTimerText(0);
			super.setVisibility(visibility);
		}
	}

	/**
	 * A false value does nothing; the view stays where the animation left it until setVisibility
	 * resets it.
	 */
	private void deletingStarted(boolean started) {
		if(started) {
			animate().setStartDelay(52).rotation(-25.0f).setDuration(175)
					.setInterpolator(new AccelerateInterpolator()).setListener(hideAnimationListener);
		}
	}

	/**
	 * Second step of the delete animation. After the tilt ends, it moves the view left by half its
	 * width and down by a quarter while fading it out; a width of 200 gives 100 px left and 50 px
	 * down. The listener is cleared so this step's end does not run it again.
	 */
	final Animator.AnimatorListener hideAnimationListener = new AnimatorListenerAdapter() {
		@Override public void onAnimationEnd(Animator animation) {
			animate().xBy(-getWidth() / 2).yBy(getWidth() / 4).setDuration(175).alpha(0)
					.setInterpolator(new AnticipateInterpolator(4)).setListener(null);
		}
	};
}
