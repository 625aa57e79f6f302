/*
 * A text button that fades in when shown. On becoming visible it starts transparent and
 * unclickable, waits 650 ms, fades to opaque over 200 ms, and accepts clicks only once the fade
 * ends. Hiding takes effect at once, and a request for the current visibility does nothing.
 */
package lynx.stock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AudioMessageSendButton extends RobotoTextView {
    public AudioMessageSendButton(Context context) {
        super(context, null);
    }

    public AudioMessageSendButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public AudioMessageSendButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        if (getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                // Clicks stay off until the fade completes, so the button cannot be tapped while
                // it is still transparent.
                setClickable(false);
                setAlpha(0f);
                super.setVisibility(VISIBLE);
                animate()
                        .alpha(1f)
                        .setDuration(200)
                        .setStartDelay(650)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setClickable(true);
                    }
                });
            } else {
                super.setVisibility(visibility);
            }
        }
    }

}
