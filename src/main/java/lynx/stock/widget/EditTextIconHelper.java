/*
 * Shows or clears an icon inside an edit field, along with a message in a companion text view.
 * setIcon fades the message out, unless a fade-out is already running or the text view is hidden,
 * and switches the field to the plain line background. setIconWithText sets the message, fades it
 * in and switches to the red line background. Both route the icon through applyIcon, which fades
 * it in over 100 ms. The animating flag is the only shared state.
 */
package lynx.stock.widget;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.fenterex.util.AnimationListenerAdapter;
import lynx.stock.R;
import lynx.stock.util.ViewAnimations;
import lynx.stock.util.ViewUtils;

public final class EditTextIconHelper
{
    /**
     * True from the fade-out's start until its end, so a second setIcon during that window does
     * not start another fade-out.
     */
    private boolean animating;
    private final EditText editText;
    private final TextView textView;
    
    public EditTextIconHelper(final EditText editText, final TextView textView) {
        this.animating = false;
        this.editText = editText;
        this.textView = textView;
    }
    
    public final void clearIcon() {
        this.setIcon(null);
    }
    
    public final void setIcon(final Drawable drawable) {
        // The text is only blanked once the fade ends, so the old message stays visible while it
        // fades.
        if (!this.animating && ViewUtils.isVisible((View)this.textView)) {
            ViewAnimations.fadeOutInvisible(this.textView, new AnimationListenerAdapter() {
                @Override
                public final void onAnimationEnd(final Animation animation) {
                    ViewUtils.setText("", EditTextIconHelper.this.textView);
                    EditTextIconHelper.this.animating = false;
                }
                
                @Override
                public final void onAnimationStart(final Animation animation) {
                    EditTextIconHelper.this.animating = true;
                }
            });
        }
        // With a null editText the icon and background are left alone, but the fade-out above
        // still runs.
        if (this.editText != null) {
            this.applyIcon(drawable);
            ViewUtils.setBackgroundResource(this.editText, R.drawable.content_bg_headerline_full_registration);
        }
    }
    
    public final void setIconWithText(final Drawable drawable, final CharSequence charSequence) {
        ViewUtils.setText(charSequence, this.textView);
        // With a null editText only the text is set; the fade-in and background change are
        // skipped.
        if (this.editText != null) {
            this.applyIcon(drawable);
            ViewAnimations.fadeInFor(this.textView, 100);
            ViewUtils.setBackgroundResource(this.editText, R.drawable.content_bg_headerline_full_registration_red);
        }
    }
    
    private void applyIcon(final Drawable drawable) {
        if (drawable == null) {
            // A null drawable clears the icon at once, with no animation.
            ViewUtils.setDrawable(this.editText, (Drawable)null);
        }
        else {
            ViewUtils.setDrawable(this.editText, drawable);
            // ObjectAnimator drives the drawable's alpha property from 0 to 255, so a new icon
            // fades in rather than popping in.
            final ObjectAnimator ofInt = ObjectAnimator.ofInt((Object)drawable, "alpha", new int[] { 0, 255 });
            ofInt.setDuration(100L);
            ofInt.start();
        }
    }
}
