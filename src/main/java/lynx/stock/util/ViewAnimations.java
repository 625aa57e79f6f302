/*
 * Static helpers that animate View visibility, position and color and set the final visibility
 * when an animation ends. Two animation systems are mixed: property animators (ObjectAnimator,
 * AnimatorSet) change real properties such as alpha and translation, while view Animations
 * (AlphaAnimation, BackgroundFadeAnimation, ColorFade) only change how the view is drawn, so the
 * fade-out helpers set visibility in onAnimationEnd to make the result stick. Most helpers do
 * nothing for a null view. cancelAnimations stops both kinds.
 */
package lynx.stock.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import com.zenlafen.stock.animation.BackgroundFadeAnimation;
import com.zenlafen.stock.animation.ColorFade;

public final class ViewAnimations {
    public static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    public static void cancelAnimations(View view) {
        if (view != null) {
            // clearAnimation stops a view Animation and animate().cancel() stops a
            // ViewPropertyAnimator; each leaves the other kind running, so both are needed.
            view.clearAnimation();
            view.animate().cancel();
        }
    }

    public static void fadeOutBackground(final View view) {
        if (view != null) {
            // The drawable is captured before the animation starts and set back in onAnimationEnd,
            // so the view ends with the same background object it had before the fade.
            final Drawable background = view.getBackground();
            BackgroundFadeAnimation animation = new BackgroundFadeAnimation(view);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // nothing to do here
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // nothing to do here
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setBackgroundDrawable(background);
                }
            });
            view.startAnimation(animation);
        }
    }

    public static void fadeColor(View view, int endColor, ColorFade.FadeDirection direction) {
        if (view != null) {
            ColorFade colorFade = new ColorFade(view, endColor, direction);
            colorFade.setDuration(300);
            view.startAnimation(colorFade);
        }
    }


    public static void slideOut(final View view, float yStart, long duration) {
        if (view != null) {
            // Slides from the view's resting position to yStart and only then marks it gone, so it
            // stays visible while moving.
            slideTranslationY(view, 0f, yStart, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewUtils.setGone(view);
                }
            }, duration);
        }
    }

    public static void slideIn(final View view, float yOffsetStart, long duration) {
        // A null view does nothing here too, because slideTranslationY checks it before any
        // listener could run.
        slideTranslationY(view, yOffsetStart, 0f, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is set in onAnimationStart, so a gone view becomes visible only once
                // the slide begins.
                view.setVisibility(View.VISIBLE);
            }
        }, duration);
    }

    private static void slideTranslationY(View view, float start, float end,
                                          AnimatorListenerAdapter adapter, long duration) {
        if (view != null) {
            // Animating translationX from 0 to 0 pins the horizontal offset at 0 for the length of
            // the slide, clearing any earlier horizontal shift.
            ObjectAnimator translateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                    new float[]{
                            0f, 0f
                    });
            ObjectAnimator translateY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                    new float[]{
                            start, end
                    });
            AnimatorSet set = new AnimatorSet();
            set.playTogether(new Animator[]{
                    translateX, translateY
            });
            set.setDuration(duration);
            set.addListener(adapter);
            set.start();
        }
    }

    /**
     * Returns early when the current state already matches: visible means exactly VISIBLE, so an
     * INVISIBLE or GONE view counts as hidden. For example, a GONE view with visible false does
     * nothing, while an INVISIBLE view with visible true fades in over 200 ms.
     */
    public static void setVisibleAnimated(View view, boolean visible) {
        if (view == null
                || (view.getVisibility() == View.VISIBLE && visible)
                || (view.getVisibility() != View.VISIBLE && !visible)) {
            return;
        }

        if (visible) {
            fadeInWithListener(view, 200, null);
        } else {
            fadeOutAndHide(view, 200);
        }
    }

    public static void fadeInDefault(View view) {
        fadeInWithListener(view, 500, null);
    }

    public static void fadeInFor(View view, int duration) {
        fadeInWithListener(view, duration, null);
    }

    public static void fadeInWithListener(View view, int duration,
                                          Animator.AnimatorListener listener) {
        if (view != null) {
            // The view is made visible before the fade so the animation can be seen; alpha is
            // forced to 0 at start even if the view was partly visible.
            ViewUtils.setVisible(view);

            ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{
                    0f, 1f
            });
            fadeInAnim.setDuration(duration);
            fadeInAnim.setStartDelay(0);

            if (listener != null) {
                fadeInAnim.addListener(listener);
            }
            fadeInAnim.start();
        }
    }

    /**
     * Fade in all the views and make them visible
     */
    public static void fadeInAll(View... views) {
        List<Animator> animators = new ArrayList<Animator>();
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                // A view already fully opaque restarts from 0 so the fade shows; a partly faded
                // one continues from its current alpha, for example 0.4 animates 0.4 to 1.
                float startingAlpha = views[i].getAlpha() != 1.0f ? views[i].getAlpha() : 0;

                ObjectAnimator animator = ObjectAnimator.ofFloat(views[i], View.ALPHA, new float[]{
                        startingAlpha, 1f
                });
                animator.setInterpolator(new AccelerateInterpolator());
                animators.add(animator);
            }
        }

        // All views are made visible before the fade starts, and the set gives every animator the
        // same 200 ms duration.
        ViewUtils.setVisible(views);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * Fade out all the views and make them gone
     */
    public static void fadeOutAll(final View... views) {
        List<Animator> animators = new ArrayList<Animator>();
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                // A view already at alpha 0 restarts from 1 so the fade shows; otherwise the fade
                // continues from the current alpha.
                float startingAlpha = views[i].getAlpha() != 0 ? views[i].getAlpha() : 1;
                ObjectAnimator animator = ObjectAnimator.ofFloat(views[i], View.ALPHA, new float[]{
                        startingAlpha, 0f
                });
                animator.setInterpolator(new AccelerateInterpolator());
                animators.add(animator);
            }
        }

        // The views are made visible for the fade and only set GONE in onAnimationEnd, after alpha
        // reaches 0. Their alpha property stays 0 afterwards, so a later fadeInAll starts them
        // from 0.
        ViewUtils.setVisible(views);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(200);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewUtils.setGone(views);
            }
        });
        animatorSet.start();
    }

    /**
     * Fades the view out over 200 ms with a view Animation, then leaves it INVISIBLE; the listener
     * hears the animation's start and end.
     */
    public static void fadeOutInvisible(final View view, final Animation.AnimationListener listener) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(200);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation does not change the view's alpha property, so without this the
                // view would be drawn opaque again once the animation ends; INVISIBLE keeps its
                // layout space.
                view.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
        view.startAnimation(fadeOut);
    }

    public static void fadeOutDefault(View view) {
        fadeOutAndHide(view, 500);
    }

    public static void fadeOutAndHide(final View view, int duration) {
        // A view that ViewUtils.isVisible does not report as visible is left alone, so no fade
        // runs and its visibility is not changed.
        if (view != null && ViewUtils.isVisible(view)) {
            AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnim.setDuration(duration);
            fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Do nothing
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }
            });
            view.startAnimation(fadeOutAnim);
        }
    }

    public static void fadeOutWithListener(View view, int duration, Animation.AnimationListener listener) {
        fadeOutTo(view, duration, listener, View.GONE);
    }

    // Fades the view out and leaves it invisible but still taking up layout space.
    public static void fadeOutToInvisible(View view, Animation.AnimationListener listener) {
        fadeOutTo(view, 300, listener, View.INVISIBLE);
    }

    /**
     * Shared by fadeOutWithListener (GONE) and fadeOutToInvisible (300 ms, INVISIBLE): the
     * visibility is applied before the caller's onAnimationEnd, so the listener already sees the
     * final state.
     */
    private static void fadeOutTo(final View view, int duration, final Animation.AnimationListener listener,
                                  final int newVisibility) {
        if (view != null) {
            AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnim.setDuration(duration);
            fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationRepeat(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(newVisibility);
                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                }
            });
            view.startAnimation(fadeOutAnim);
        }
    }

    /**
     * Looks up attrId inside the theme's windowAnimationStyle style and returns its resource id,
     * or 0 when there is no context or theme or the attribute is not set.
     */
    public static int resolveAnimationStyle(Context context, int attrId) {
        if (context == null || context.getTheme() == null) {
            return 0;
        }

        int resourceId = 0;
        TypedValue typedValue = new TypedValue();
        // resolveAttribute fills typedValue.resourceId with the style resource;
        // obtainStyledAttributes then reads attrId from that style rather than from the theme
        // itself.
        context.getTheme().resolveAttribute(android.R.attr.windowAnimationStyle, typedValue, true);

        TypedArray a = context.obtainStyledAttributes(typedValue.resourceId,
                new int[]{
                        attrId
                });
        if (a != null) {
            resourceId = a.getResourceId(0, 0);
            // recycle returns the TypedArray for reuse and must come after the last read.
            a.recycle();
        }

        return resourceId;
    }
}
