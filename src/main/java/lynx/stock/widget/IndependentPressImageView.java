package lynx.stock.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * An image that shows itself pressed only when it is touched itself, not when its parent is.
 */
public class IndependentPressImageView extends AppCompatImageView {

    public IndependentPressImageView(Context context) {
        super(context);
    }

    public IndependentPressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndependentPressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        // A parent that is pressed hands its state down; that press is not this view's.
        if (pressed && getParent() instanceof View && ((View) getParent()).isPressed() && !isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }
}
