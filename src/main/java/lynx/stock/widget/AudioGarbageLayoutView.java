/*
 * A slide-in trash bin panel for audio recordings. Showing it slides the content in from the left
 * and bounces the bin lid. Hiding it slides the content back out. A delete request, from a click
 * or a cancel signal, throws the lid up, tips the body, then slides everything away and notifies
 * the listeners. setVisibility is the entry point for show and hide: it records the requested
 * state in visible, and each animation's end handler checks that flag to reverse course if the
 * request changed mid-animation. The opening and closePending flags queue a delete that arrives
 * while the show animation is still running.
 */
package lynx.stock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.util.ObservableUtils;

import lynx.stock.R;

import rx.Observable;

public class AudioGarbageLayoutView extends FrameLayout {
    /**
     * Last visibility requested through setVisibility. While a slide runs it can differ from the
     * actual visibility, and the animation end handlers read it to decide whether to reverse.
     */
    private boolean visible;

    @BindView(R.id.garbage_layout)
    protected View _garbage;

    @BindView(R.id.bin_lid)
    protected View _binLid;

    @BindView(R.id.bin_body)
    protected View _binBody;

    //locations of animated views
    static float garbageShownX;
    /**
     * These rest positions, like garbageShownX above, are static, so every instance shares the
     * values measured by the first one shown. A garbageShownX of 0 is what setVisibility takes to
     * mean nothing has been measured yet.
     */
    static float garbageHiddenX;
    static float binLidX;
    static float binLidY;
    static float binBodyX;
    static float binBodyY;

    /**
     * Either callback may be null and is checked before it runs. recordingDeletedListener runs
     * once the delete animation has slid the content away. presentDeleteOptionListener runs as the
     * lid starts flying off.
     */
    private Runnable recordingDeletedListener;
    private Runnable presentDeleteOptionListener;

    @BindingAdapter("onRecordingDeleted")
    public static void setOnRecordingDeleted(AudioGarbageLayoutView view, Runnable listener) {
        view.recordingDeletedListener = listener;
    }
    
    @BindingAdapter("onPresentDeleteOption")
    public static void setOnPresentDeleteOption(AudioGarbageLayoutView view, Runnable listener) {
        view.presentDeleteOptionListener = listener;
    }

    @BindingAdapter("isCancelingRecording")
    public static void setCancelingRecording(AudioGarbageLayoutView view, Observable<Boolean> cancelingRecording) {
        // playDeleteAnimation is the handler passed to ObservableUtils.bind, and that method only
        // acts on a value of true.
        ObservableUtils.bind(R.attr.isCancelingRecording, view::playDeleteAnimation, view, cancelingRecording);
    }

    public AudioGarbageLayoutView(Context context) {
        super(context);
        initView();
    }

    public AudioGarbageLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflates into this view itself, so the layout's children become children of this
        // FrameLayout and the bound views are found under root.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.audio_garbage_layout, this);
        ButterKnife.bind(this, root);
        
        // A click counts as a cancel and runs the full delete sequence. Clickability is switched
        // off while animations run, so taps cannot restart them midway.
        setOnClickListener(v -> playDeleteAnimation(true));
    }

    private final AnimatorListenerAdapter showAnimationListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            // Pins the resting X however the slide ended, since onAnimationEnd also fires when the
            // animation is cancelled.
            _garbage.setX(garbageShownX);
            // A hide was requested while sliding in, so any queued delete is dropped and the
            // content slides straight back out instead of bouncing the lid.
            if (!visible) {
                opening = false;
                closePending = false;
                animateHide();
                return;
            }

            _binLid.clearAnimation();
            _binBody.clearAnimation();

            // Resets the body in case a cancelled delete animation left it rotated or displaced.
            _binBody.setX(binBodyX);
            _binBody.setY(binBodyY);
            _binBody.setRotation(0);

            // The lid starts at -20 degrees, pivoting on its left edge as set in animateShow, and
            // swings shut after 30 ms over 50 ms.
            _binLid.animate()
                    .rotation(0)
                    .setStartDelay(30)
                    .setDuration(50)
                    .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Moves the pivot to the right edge for a small bounce: 25 ms tilting to
                        // 10 degrees, then after 20 ms, 12 ms back to 0.
                        _binLid.setPivotX(_binLid.getWidth());
                        
                        _binLid.animate()
                            .rotation(10)
                                .setStartDelay(0)
                                .setDuration(25)
                                .setInterpolator(new AccelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        _binLid.animate()
                                            .rotation(0)
                                                .setStartDelay(20)
                                                .setDuration(12)
                                                .setInterpolator(new AccelerateInterpolator())
                                                .setListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            // The show sequence is over. A delete requested
                                                            // meanwhile runs now; otherwise taps are enabled
                                                            // again.
                                                            opening = false;
                                                            if (closePending) {
                                                                playDeleteAnimation(true);
                                                            } else {
                                                                setClickable(true);
                                                            }
                                                        }
                                                        });
                                        }
                                    });
                            }
                    });
            }
    };

    private final AnimatorListenerAdapter hideAnimationListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            // Calls the superclass directly, so the override neither overwrites visible nor starts
            // another animation.
            AudioGarbageLayoutView.super.setVisibility(GONE);
            // A show was requested during the slide-out, so it is replayed now that the view is
            // hidden.
            if (visible) {
                animateShow();
            }
        }
    };

    final void animateShow() {
        // While this is set, playDeleteAnimation only queues its request in closePending.
        opening = true;
        _binBody.clearAnimation();
        _binLid.clearAnimation();
        _garbage.clearAnimation();
        
        // Restores every part to its measured rest state, because the delete animation moves the
        // lid and body by relative offsets and a cancelled run can leave them anywhere.
        _garbage.setX(garbageHiddenX);
        _binLid.setPivotX(0);
        _binLid.setRotation(-20);
        _binBody.setRotation(0);
        
        _binLid.setX(binLidX);
        _binLid.setY(binLidY);
        _binBody.setX(binBodyX);
        _binBody.setY(binBodyY);

        super.setVisibility(VISIBLE);

        // Slides in over 100 ms with an overshoot tension of 3, so the content passes its resting
        // X and springs back.
        _garbage.animate()
                .x(garbageShownX)
                .setInterpolator(new OvershootInterpolator(3))
                .setDuration(100)
        .setListener(showAnimationListener);
    }

    private void animateHide() {
        _garbage.clearAnimation();
        // Taps stay disabled until a later show or delete finishes and turns them back on.
        setClickable(false);

        _garbage.animate()
                .x(garbageHiddenX)
                .setDuration(100)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(hideAnimationListener);
    }

    /**
     * Acts only when the requested value differs from the actual visibility. During a slide-out
     * the view is still VISIBLE, so a repeated VISIBLE just sets visible back to true and
     * hideAnimationListener replays the show. INVISIBLE and GONE both animate out, and the hide
     * always ends in GONE.
     */
    @Override
    public void setVisibility(int visibility) {
        visible = visibility == View.VISIBLE;
        if (getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                // No positions have been measured yet, so the view is shown without animation and
                // measuring waits for a layout pass.
                if (garbageShownX == 0) {
                    //view lay out is not final yet. I must calculate width to animate in. But it can be counted on next layout change
                    super.setVisibility(View.VISIBLE);
                    _garbage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // An X of 0 is taken to mean layout has not settled yet, so the
                            // listener keeps waiting.
                            if (_garbage.getX() != 0) {
                                // The listener is removed first so the positions are measured only
                                // once.
                                _garbage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                //layout is settled; now calculate the width
                                garbageShownX = _garbage.getX();
                                // The hidden X lies one full view width further left. For example,
                                // shown at 40 with a width of 300 gives -260, just past the left
                                // edge.
                                garbageHiddenX = (garbageShownX - getWidth());
                                _garbage.setX(garbageHiddenX);

                                binLidX = _binLid.getX();
                                binLidY = _binLid.getY();

                                binBodyX = _binBody.getX();
                                binBodyY = _binBody.getY();

                                animateShow();
                            }
                        }
                    });
                } else {
                    animateShow();
                }
            } else {
                animateHide();
            }
        }
    }

    /**
     * opening is true from animateShow until the lid bounce ends. closePending records a delete
     * requested in that window, for showAnimationListener to replay.
     */
    boolean opening, closePending;
    /**
     * Over 250 ms the body tips 60 degrees and drops by the lid's height, while the lid flies up
     * and right. Both then return, and the content slides off to the left. The offsets cancel out:
     * with a body 20 high, the lid goes up 40 and right 20, then down 40 and left 20.
     */
    public final void playDeleteAnimation(boolean didCancel) {
        if (!didCancel) {
            return;
        }
        
        // A delete during the show animation is only queued.
        if (opening) {
            closePending = true;
            return;
        }
        
        closePending = false;
        setClickable(false);
        
        _binLid.clearAnimation();
        _binLid.setPivotX(_binLid.getWidth());
        
        // setStartDelay(0) and setListener(null) clear the delay and end listener left on this
        // view's reused ViewPropertyAnimator by earlier chains such as the lid bounce.
        _binBody.animate()
                .setStartDelay(0)
                .rotation(60)
                .yBy(_binLid.getHeight())
                .setDuration(250)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(null);

        _binLid.animate()
                .setStartDelay(0)
                .yBy(-(_binBody.getHeight() * 2))
                .xBy(_binBody.getHeight())
                .rotation(-25)
                .setDuration(250)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        
                        // Fires as the lid starts moving, before the deletion sequence finishes.
                        if (presentDeleteOptionListener != null) {
                            presentDeleteOptionListener.run();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The body straightens and rises back by the lid height after 175 ms. The
                        // lid falls back after 75 ms with an anticipating motion.
                        _binBody.animate()
                            .setStartDelay(175)
                                .rotation(0)
                                .yBy(-_binLid.getHeight())
                                .setDuration(82)
                                .setInterpolator(new AccelerateInterpolator())
                                .setListener(null);

                        _binLid.animate()
                            .setStartDelay(75)
                                .yBy((_binBody.getHeight() * 2))
                                .xBy(-_binBody.getHeight())
                                .rotation(0)
                                .setDuration(175)
                                .setInterpolator(new AnticipateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // Slides the content out over 250 ms without calling
                                            // setVisibility, so the view stays VISIBLE with its
                                            // content off screen and visible stays true.
                                            _garbage.animate()
                                                .x(garbageHiddenX)
                                                .setDuration(250)
                                                .setInterpolator(new AccelerateInterpolator())
                                                .setListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        // Only at this point is the recording reported as
                                                        // deleted and are clicks re-enabled.
                                                        setClickable(true);
                                                        if (recordingDeletedListener != null) {
                                                            recordingDeletedListener.run();
                                                        }
                                                    }
                                                });
                                            }
                                        });
                            }
                        });
                    }
}
