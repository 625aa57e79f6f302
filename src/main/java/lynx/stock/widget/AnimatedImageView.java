/*
 * Image view that plays an XML-given press animator when a touch goes down and a release animator
 * when it goes up, with itself as both animators' target. Both animators are loaded once in the
 * constructor. Either one is null when its attribute is absent, and the start and cancel helpers
 * skip nulls. Touch handling still falls through to the superclass.
 */
package lynx.stock.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import lynx.stock.R;

public class AnimatedImageView extends AppCompatImageView {


    private Animator releaseAnimator;

    private Animator pressAnimator;

    public AnimatedImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public AnimatedImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        // Without a theme no attributes are read and both animators stay null, so touches animate
        // nothing.
        if (context.getTheme() != null) {
            TypedArray attrs = context.getTheme().obtainStyledAttributes(attr, R.styleable.AnimatedImageView, defStyle, 0);

            releaseAnimator = loadAnimator(attrs, R.styleable.AnimatedImageView_releaseAnimator);
            pressAnimator = loadAnimator(attrs, R.styleable.AnimatedImageView_pressAnimator);

            attrs.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // Both animators are cancelled first, so a release animation still running cannot
                // keep driving the same properties the press animator now changes.
                cancelAnimations();
                startAnimator(pressAnimator);
                break;
            case MotionEvent.ACTION_UP:
                cancelAnimations();
                startAnimator(releaseAnimator);
                break;
        }

        return super.onTouchEvent(event);
    }

    private void cancelAnimations() {
        clearAnimation();
        cancelAnimator(releaseAnimator);
        cancelAnimator(pressAnimator);
    }


    private Animator loadAnimator(TypedArray attrs, int attrId) {
        // -1 marks an unset attribute; any real resource id is inflated into an animator.
        int animatorId = attrs.getResourceId(attrId, -1);
        if (animatorId != -1) {
            Animator animator = AnimatorInflater.loadAnimator(getContext(), animatorId);
            animator.setTarget(this);
            return animator;
        } else {
            return null;
        }
    }

    private static void cancelAnimator(Animator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    private static void startAnimator(Animator animator) {
        if (animator != null) {
            animator.start();
        }
    }
}
