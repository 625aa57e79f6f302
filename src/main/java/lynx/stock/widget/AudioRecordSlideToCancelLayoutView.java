/*
 * Shows a slide-to-cancel hint whose glow view sweeps across it in an endless loop while the view
 * is visible and attached. The sweep needs the view's width, which is read after the first layout
 * once the view is visible. Each finished sweep restarts itself through a shared listener, and the
 * loop stops when that listener is removed before cancelling.
 */
package lynx.stock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.stock.R;

/**
 * Slide-to-cancel hint of audio messaging, with a repeating glow animation.
 */

public class AudioRecordSlideToCancelLayoutView extends FrameLayout {

	/**
	 * Zero until the first laid-out width is known; the glow sweeps from this x to its negative.
	 */
	private float glowStartX = 0;
	@BindView(R.id.glow) protected View _glow;

	public AudioRecordSlideToCancelLayoutView(Context context) {
		super(context);
		init();
	}

	public AudioRecordSlideToCancelLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.audio_slide_to_cancel_layout, this));
	}

	/**
	 * Example: a width of 600 moves the glow from x 600 to x -600 over 2500 ms after a 1000 ms
	 * pause.
	 */
	private void animateGlow() {
		_glow.clearAnimation();
		_glow.setX(glowStartX);
		_glow.animate().setStartDelay(1000).x(-glowStartX).setDuration(2500).setListener(glowAnimationListener).setInterpolator(new AccelerateDecelerateInterpolator());
	}

	private final Animator.AnimatorListener glowAnimationListener = new AnimatorListenerAdapter() {
		@Override public void onAnimationEnd(Animator animation) {
			animateGlow();
		}
	};

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// On reattach, the loop restarts only if the view is visible and the width is known.
		if (getVisibility() == VISIBLE && glowStartX != 0)
			animateGlow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// The listener is cleared first because cancel reports an animation end, which would start
		// the next sweep.
		_glow.animate().setListener(null).cancel();
		super.onDetachedFromWindow();
	}

	@Override
	public void setVisibility(int visibility) {
		if(getVisibility() != visibility) {
			if(visibility == VISIBLE) {
				super.setVisibility(visibility);
				if (glowStartX == 0) { // the width is not known until the view has been laid out
					getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override public void onGlobalLayout() {
								if (getWidth() > 0) {
									getViewTreeObserver().removeOnGlobalLayoutListener(this);
									glowStartX = getWidth();
									_glow.setX(glowStartX);
									animateGlow();
								}
							}
					});
				}
				else
					animateGlow();
			}
			else {
				super.setVisibility(visibility);
				_glow.animate().setListener(null).cancel();
			}
		}
	}
}
