/*
 * Builds the animation that morphs a search bar into bar mode and back. The constructor stores the
 * views and shows the icon. createAnimator measures the search bar and back button, scales and
 * moves the icon and bar toward the back button, and swaps the search icon's image midway through
 * a dim. It also fades the listed views and animates the content view's height by the search bar's
 * height. Every size comes from getMeasured values, so the views must have been measured before
 * createAnimator is called.
 */
package lynx.stock.chat.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

import com.fenterex.sdkutils.SdkVersion;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.view.TransitionableSearchBarViewImpl;
import lynx.stock.util.ViewUtils;

public class SearchBarTransition {

    /**
     * Base duration in milliseconds, static and shared by all instances. The search icon dims over
     * half of it and returns over a quarter, and the icon alpha change lasts 60 ms.
     */
    private static int duration = 200;

    private View header;
    private List<View> fadeViews;
    private ImageView icon;
    TransitionableSearchBarViewImpl searchBar;
    /**
     * The content view's layout height is what the static update helpers change on each animation
     * frame.
     */
    View contentView;

    private ListView listView;
    private View backButton;

    public SearchBarTransition(ImageView icon, View header, TransitionableSearchBarViewImpl searchBar, View backButton, List<View> viewsToFade, ListView listView, View contentView)
    {
        this.icon = icon;
        this.header = header;
        this.searchBar = searchBar;
        this.backButton = backButton;
        this.fadeViews = viewsToFade;
        this.listView = listView;
        this.contentView = contentView;

        ViewUtils.show(this.icon);

        // On API 21 and later, the first layer of a LayerDrawable icon background is made fully
        // transparent while its other layers stay visible. Any other background is left as it is.
        if (SdkVersion.isAtLeast(21)) {
            Drawable bg = this.icon.getBackground();

            if (bg != null && bg instanceof LayerDrawable) {

                LayerDrawable layer = (LayerDrawable) bg;
                bg = layer.getDrawable(0);
                bg.setAlpha(0);
            }
        }
    }

    public AnimatorSet createAnimator(final boolean isToBarMode)
    {
        float sy, sx;

        // Padding is twice search_bar_padding and is taken off both measured dimensions, so the
        // scale compares the bar's inner area with the back button.
        float height = searchBar.getMeasuredHeight() - getPadding();
        float backButtonHeight = backButton.getMeasuredHeight();
        float width = searchBar.getMeasuredWidth() - getPadding();
        float backButtonWidth = backButton.getMeasuredWidth();

        // Example: a 56 px bar with 8 px padding (inner 40) and a 40 px back button gives sy = 1.
        // With a 320 px wide bar (inner 304) and 1 px border, sx = (40 + 4) / 304 ≈ 0.145.
        sy = (backButtonHeight) / height;
        sx = (backButtonWidth + KikApplication.getDimension(R.dimen.search_bar_border_width) * 4) / width;

        // back to the original size when leaving bar mode
        if (!isToBarMode)
        {
            sx = sy = 1;
        }

        // scale down to the height of the back button
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, ViewAnimator.SCALE_X, sx);
        // ofFloat with one target value starts from the property's current value, so each run
        // continues from wherever the previous one left the icon.
        scaleX.setDuration(duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, ViewAnimator.SCALE_Y, sy);
        scaleY.setDuration(duration);

        // The search icon dims to 20% over half the duration and returns to full over a quarter.
        // This keeps it faint while its image is replaced.
        ObjectAnimator alphaDown = ObjectAnimator.ofFloat(searchBar.getSearchIconView(), ViewAnimator.ALPHA, 1, 0.2f);
        alphaDown.setDuration(duration / 2);

        ObjectAnimator alphaUp = ObjectAnimator.ofFloat(searchBar.getSearchIconView(), ViewAnimator.ALPHA, 0.2f, 1);
        alphaUp.setDuration(duration / 4);

        AnimatorSet alphaSet = new AnimatorSet();

        alphaDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The image swap happens when the dim ends: a back arrow for bar mode, the search
                // glyph otherwise. The new drawable therefore fades in through alphaUp.
                if (isToBarMode)
                {
                    searchBar.getSearchIconView().setImageResource(R.drawable.ic_back);
                }
                else
                {
                    searchBar.getSearchIconView().setImageResource(R.drawable.ic_search_searchbar);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // before starts the brighten only after the dim ends, taking 150 ms in all at the default
        // duration.
        alphaSet.play(alphaDown).before(alphaUp);

        AnimatorSet iconTranslationSet = new AnimatorSet();

        // Both stay 0 when leaving bar mode, so the translations return the bar, icon and search
        // icon to their untranslated positions.
        float dy = 0;
        float dx = 0;

        // move the search bar and the icon up to the back button
        if (isToBarMode)
        {
            float searchHeight = searchBar.getMeasuredHeight() - (getPadding() );
            float backHeight = backButton.getMeasuredHeight();

            float searchWidth = searchBar.getMeasuredWidth() - (getPadding());
            float backWidth = backButton.getMeasuredWidth();

            // dx centres the search icon over the back button. With a 304 px inner bar and a 40 px
            // button, dx = -((40 - 304) / 2) = 132.
            dx = -((backWidth - searchWidth) / 2);

            // dy lifts the bar and icon by the back button height plus one padding, adjusted by
            // half the height difference. With a 40 px inner bar, 40 px button and 8 px padding,
            // dy = 0 - 48 = -48.
            dy = (backHeight - searchHeight) / 2 - (backHeight + KikApplication.getDimension(R.dimen.search_bar_padding));
        }

        ObjectAnimator translateMainBar = ObjectAnimator.ofFloat(searchBar,  ViewAnimator.TRANSLATION_Y, dy);
        ObjectAnimator translateIcon = ObjectAnimator.ofFloat(icon, ViewAnimator.TRANSLATION_Y, dy);
        ObjectAnimator translateSearchXAnimator = ObjectAnimator.ofFloat(searchBar.getSearchIconView(), ViewAnimator.TRANSLATION_X, dx);

        AnimatorSet set = new AnimatorSet();
        // Setting the duration on the set applies it to each child, so all three translations last
        // 200 ms.
        set.setDuration(duration);

        set.playTogether(translateMainBar, translateIcon, translateSearchXAnimator);

        // Entering bar mode, the icon fades out during the last 60 ms of the move; leaving, it
        // reappears during the first 60 ms because no delay is set.
        ObjectAnimator iconAlpha = ObjectAnimator.ofFloat(icon, ViewAnimator.ALPHA, isToBarMode ? 0 : 1);
        iconAlpha.setDuration(60);

        if (isToBarMode) {
            iconAlpha.setStartDelay(duration - 60);
        }

        iconTranslationSet.playTogether(set, iconAlpha);


        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(scaleX, scaleY, alphaSet, iconTranslationSet);

        // fade the other views and resize the content view
        AnimatorSet fade = createFadeAnimator(isToBarMode);
        AnimatorSet translate = new AnimatorSet();

        int fromVal, toVal;

        // The content view shrinks by the full search bar height when entering bar mode and grows
        // by it when leaving, starting from its current measured height. For example, a 600 px
        // content view with a 56 px bar goes from 600 to 544.
        if (isToBarMode) {
            fromVal = contentView.getMeasuredHeight();
            toVal = contentView.getMeasuredHeight() - searchBar.getMeasuredHeight();
        } else {
            fromVal = contentView.getMeasuredHeight();
            toVal = contentView.getMeasuredHeight() + searchBar.getMeasuredHeight();
        }
        ValueAnimator translateAnimation = ValueAnimator.ofInt(fromVal, toVal);
        // Each frame's value is handed to ContentHeightUpdateListener, which is given this
        // transition so it can reach contentView.
        translateAnimation.addUpdateListener(ContentHeightUpdateListener.create(this));
        translateAnimation.setDuration(duration);
        AnimatorSet translateContentView = new AnimatorSet();
        translateContentView.play(translateAnimation);

        translate.play(translateContentView);
        translate.setDuration(duration);

        AnimatorSet set2 = new AnimatorSet();
        // The interpolator set on the outer set is applied to each child animation, so every part
        // eases in and out the same way.
        set2.setInterpolator(new AccelerateDecelerateInterpolator());

        // The scale, dim, translation and fade group, the view fades and the height change all
        // start together. The returned set is not started, so the caller must start it.
        set2.playTogether(animation, fade, translate);

        return set2;
    }




    /** Each frame of the resize gives the content view the animated height. */
    static void handleAnimationUpdate(SearchBarTransition transition, ValueAnimator animator) {
        ViewGroup.LayoutParams params = transition.contentView.getLayoutParams();
        // The value is an Integer because the resize animator is built with ofInt; a float-valued
        // animator would make this cast throw.
        params.height = (Integer) animator.getAnimatedValue();
        transition.contentView.setLayoutParams(params);
    }

    private AnimatorSet createFadeAnimator(boolean isToBarMode) {
        float from1, to1;

        // Entering bar mode fades the views from opaque to transparent. Leaving fades them up from
        // 0, regardless of their alpha at the time.
        from1 = isToBarMode ? 1 : 0;
        to1 = isToBarMode ? 0 : 1;

        List<Animator> list = new ArrayList<>();

        for (View v : fadeViews)
        {
            ObjectAnimator a = ObjectAnimator.ofFloat(v, ViewAnimator.ALPHA, from1, to1);
            list.add(a);
        }

        AnimatorSet fadeSet = new AnimatorSet();
        // An empty fadeViews list yields a set with no children, which finishes immediately.
        fadeSet.playTogether(list);
        fadeSet.setDuration(duration);

        return fadeSet;
    }

    static void updateContentHeight(SearchBarTransition transition, ValueAnimator animator) {
        // Sets the content view's height to the animated Integer through ViewUtils.setHeight,
        // rather than editing the layout params directly as handleAnimationUpdate does.
        ViewUtils.setHeight(transition.contentView, ((Integer) animator.getAnimatedValue()).intValue());
    }

    private static float getPadding()
    {
        // The dimension is resolved on every call rather than cached, so each measurement in
        // createAnimator reads it afresh.
        return KikApplication.getDimension(R.dimen.search_bar_padding) * 2;
    }


}
