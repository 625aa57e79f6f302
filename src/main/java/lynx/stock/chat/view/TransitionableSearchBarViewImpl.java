/*
 * Adds a transition mode to the search bar. beginTransition removes the background, applies even
 * padding and flattens the elevation, and endTransition restores the floating background. While
 * the flag is set, the elevation override drops every nonzero progress, so scroll updates cannot
 * raise a shadow.
 */
package lynx.stock.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;

public class TransitionableSearchBarViewImpl extends SearchBarViewImpl {
    /**
     * The superclass constructor calls setElevationProgress while this is still false by default.
     * The subclass constructors then set it to false again explicitly.
     */
    boolean transitioning;

    public TransitionableSearchBarViewImpl(Context context) {
        super(context);
        this.transitioning = false;
    }

    public TransitionableSearchBarViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.transitioning = false;
    }

    public TransitionableSearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.transitioning = false;
    }

    public TransitionableSearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.transitioning = false;
    }

    public final void beginTransition() {
        this.transitioning = true;
        // With no background there is no layer for the pre-21 shadow fade to change.
        setBackground(null);
        int horizontalPadding = getContext().getResources().getDimensionPixelSize(R.dimen.search_bar_padding);
        setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
        // This goes through the override while transitioning; zero is the one value it lets
        // through.
        setElevationProgress(0.0f);
    }

    public final void endTransition() {
        this.transitioning = false;
        // The padding from beginTransition is left in place, and the elevation stays at 0 until
        // the next nonzero setElevationProgress call.
        setBackground(KikApplication.getAppDrawable(R.drawable.floating_search_background));
    }

    public final boolean isTransitioning() {
        return this.transitioning;
    }

    // While transitioning, only clearing the elevation is allowed.
    @Override
    public final void setElevationProgress(float progress) {
        if (!this.transitioning || progress == 0.0f) {
            super.setElevationProgress(progress);
        }
    }
}
