/*
 * Bar of effect toggle buttons that acts like a radio group and slides in and out of view.
 * Checking a toggle unchecks the previous one and passes the number in its String tag to the
 * effect listener. Unchecking the selected toggle, by hand or when the bar finishes hiding, runs
 * the deselect listener. setVisibility is overridden to animate the inner _view between a shown
 * and a hidden Y, and it makes the view GONE only when the hide slide ends. setSettings must be
 * called before the bar is first made VISIBLE, because showing reads settings.isSelected().
 */
package lynx.stock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.messaging.Selectable;

public class AudioEffectsLayoutView extends RelativeLayout {

    private static final Logger LOG = LoggerFactory.getLogger(AudioEffectsLayoutView.class.getSimpleName());
    private static final String TAG = AudioEffectsLayoutView.class.getSimpleName();
    /**
     * The one checked toggle, or null; checkedListener keeps it in step with the buttons.
     */
    private ToggleButton selectedToggle;
    protected ToolTipRelativeLayout tooltipLayout;
    com.nhaarman.supertooltips.ToolTipView activeToolTip = null;
    private ViewStub tooltipStub = null;
    private Selectable settings;

    @BindView(R.id.effects_layout)
    protected View _view;
    @BindView(R.id.effect_none) protected ToggleButton _effectNone;
    @BindView(R.id.effect_baby) protected ToggleButton _effectBaby;
    @BindView(R.id.effect_robot) protected ToggleButton _effectRobot;
    @BindView(R.id.effect_evil) protected ToggleButton _effectEvil;
    @BindView(R.id.effect_alien) protected ToggleButton _effectAlien;
    @BindView(R.id.effect_bunny) protected ToggleButton _effectBunny;

    private rx.functions.Action1<Integer> onEffectSelected;
    private Runnable onDeselected;
    private float shownY;
    private float hiddenY;
    /**
     * True from the start of a hide slide until it ends. The view is still VISIBLE during the
     * slide, so setVisibility uses this to let a show interrupt the hide.
     */
    private boolean hiding;

    private final Animator.AnimatorListener hideListener = new AnimatorListenerAdapter() {
      public void onAnimationEnd(final Animator animation) {
        hiding = false;
        if (selectedToggle != null) {
          // Unchecking fires checkedListener, which clears selectedToggle and runs onDeselected.
          selectedToggle.toggle();
        }
        // Goes to the superclass directly, because the override would see a VISIBLE view asked for
        // GONE and start another hide slide.
        AudioEffectsLayoutView.super.setVisibility(View.GONE);
      }
    };
    private final Animator.AnimatorListener showListener = new AnimatorListenerAdapter() {
      public void onAnimationEnd(final Animator animation) {

        // A ViewStub can be inflated only once, so it is inflated on the first show and the
        // resulting layout is reused afterwards.
        if (tooltipStub == null) {
          tooltipStub = (ViewStub) findViewById(R.id.tooltip_stub);
          tooltipLayout = (ToolTipRelativeLayout) tooltipStub.inflate();
        }

        ToolTip toolTip = new ToolTip()
                .a(ToolTip.AnimationType.FROM_MASTER_VIEW, 200L)
                .a(KikApplication.getStringFromResource(R.string.add_effect))
                .a(KikApplication.getColorFromResource(R.color.gray_6))
                .e(KikApplication.dipToPixels(15f))
                .f(KikApplication.dipToPixels(9f))
                .d(-KikApplication.dipToPixels(20f))
                .h(-KikApplication.dipToPixels(1f)).e()
                .c(KikApplication.getColorFromResource(R.color.audio_tooltip_shadow))
                .b(KikApplication.dipToPixels(22f)).d();

        activeToolTip = tooltipLayout.showToolTipForView(toolTip, _effectEvil);
        activeToolTip.setOnToolTipViewClickedListener(AudioEffectsTooltipListener.create(AudioEffectsLayoutView.this));


        settings.toggle();
        // The tooltip removes itself after 3 seconds unless a toggle change dismisses it earlier.
        postAction(3000L);
      }
    };

    public final void setSettings(Selectable settings) {
      this.settings = settings;
    }

    final void dismissToolTip() {
      postAction(0L);
    }

    // removes the tooltip after the given delay
    private void postAction(Long delay) {
      // Even with 0 delay, the removal runs later on the UI thread. If the tooltip is already
      // gone, the runnable does nothing, so several pending removals are harmless.
      postDelayed(() -> {
        if (activeToolTip != null) {
          activeToolTip.remove();
          activeToolTip = null;
        }
      }, delay);
    }

    public final void setOnDeselectedListener(Runnable listener) {
        this.onDeselected = listener;
    }

    /* listener that receives the selected audio effect */
    public final void setOnEffectSelectedListener(rx.functions.Action1 listener) {
        this.onEffectSelected = listener;
    }

    private CompoundButton.OnCheckedChangeListener checkedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton btn, boolean isChecked) {

                    dismissToolTip();

                    if (isChecked) {
                        if (selectedToggle != null) {
                            // Unchecking the previous toggle re-enters this listener with
                            // isChecked false, so switching between two effects runs onDeselected
                            // before the new effect is reported.
                            selectedToggle.toggle();
                        }

                        selectedToggle = (ToggleButton) btn;


                        Object oTag = selectedToggle.getTag();

                        // A toggle with no tag still becomes the selection but reports no effect;
                        // a tag of "3" reports effect 3.
                        if (oTag != null) {
                            try {
                                int effect = Integer.parseInt((String) oTag);
                                if (onEffectSelected != null) {
                                    onEffectSelected.call(effect);
                                }

                            } catch (NumberFormatException e) {
                                // a tag that is not an effect number selects nothing
                            }
                        }
                    } else {
                        // Reached when the user unchecks the current toggle, when a newly checked
                        // toggle unchecks it, or at the end of a hide.
                        selectedToggle = null;
                        if (onDeselected != null) {
                            onDeselected.run();
                        }
                    }
                }
            };

    public AudioEffectsLayoutView(Context context) {
        super(context);
        initViews();
    }

    public AudioEffectsLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.audio_effects_layout, this);
        ButterKnife.bind(this, rootView);
        // The hidden Y is one bar height below the shown Y; with a 112px bar the bar slides
        // between 112 and 224.
        shownY = getResources().getDimension(R.dimen.media_tray_bar_height);
        hiddenY = shownY + shownY;
        // checkedListener is already set here, because field initializers run before the
        // constructor body.
        this._effectBaby.setOnCheckedChangeListener(checkedListener);
        this._effectRobot.setOnCheckedChangeListener(checkedListener);
        this._effectEvil.setOnCheckedChangeListener(checkedListener);
        this._effectAlien.setOnCheckedChangeListener(checkedListener);
        this._effectBunny.setOnCheckedChangeListener(checkedListener);
        this._effectNone.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void setVisibility(int visibility) {
        // Repeating the current visibility is ignored, so animations do not restart, unless the
        // bar is sliding out and is shown again. Only VISIBLE and GONE do anything.
        if (getVisibility() != visibility || (hiding && visibility == View.VISIBLE)) {
            if (visibility == View.VISIBLE) {
                hiding = false;
                // The listener is removed before cancel, because cancelling would otherwise run
                // hideListener's end callback and hide the bar again.
                _view.animate().setListener(null).cancel();
                super.setVisibility(visibility);
                _view.clearAnimation();
                _view.setY(hiddenY);

                Animator.AnimatorListener listener = settings.isSelected() ? showListener : null;

                // Starts at hiddenY and slides up after 250ms over 450ms; showListener is attached
                // only when settings reports selected.
                this._view.animate()
                    .setStartDelay(250L)
                    .y(this.shownY)
                    .setDuration(450L)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(listener);

            } else if (visibility == View.GONE) {
                hiding = true;
                _view.clearAnimation();
                _view.setY(shownY);

                this._view.animate()
                    .y(this.hiddenY)
                    .setStartDelay(0L)
                    .setDuration(150L)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(this.hideListener);
            }
        }
    }
}
