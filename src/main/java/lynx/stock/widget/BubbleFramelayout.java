/*
 * Frame layout for chat bubbles that draws a shape mask over its children and gives its background
 * a pressed look. Flags for direction, top and bottom rounding, big smiley and hidden come from
 * attributes or from data-binding adapters. Each change drops the cached mask, and the next
 * dispatchDraw picks a mask drawable from those flags and paints it over the children.
 * setBackground wraps a plain background in a state list that layers a pressed tint on it, and
 * forcePressed keeps the pressed state on. After a context menu is created through the view, the
 * next touch event becomes a cancel.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import lynx.stock.R;

import com.fenterex.util.ObservableUtils;

import rx.Observable;

public class BubbleFramelayout extends FrameLayout {

    /**
     * Set only by the pressed binding. While it is true, every setPressed call keeps the view
     * pressed.
     */
    boolean forcePressed;

    @BindingAdapter("isBottomRounded")
    public static void bindBottomRounded(final BubbleFramelayout bubbleFramelayout,
                                         final Observable<Boolean> bottomRounded) {

        ObservableUtils
            .bind(R.attr.isBottomRounded,
               bubbleFramelayout::setBottomRounded,
               bubbleFramelayout,
               bottomRounded,
               true);
    }

    @BindingAdapter("isTopRounded")
    public static void bindTopRounded(final BubbleFramelayout bubbleFramelayout,
                                      final Observable<Boolean> topRounded) {

        ObservableUtils.bind(R.attr.isTopRounded,
                          bubbleFramelayout::setTopRounded,
                          bubbleFramelayout,
                          topRounded,
                          true);
    }

    @BindingAdapter("isBigSmiley")
    public static void bindBigSmiley(final BubbleFramelayout bubbleFramelayout,
                                     final Observable<Boolean> isBigSmiley) {

        ObservableUtils.bind(R.attr.isBigSmiley,
                          bubbleFramelayout::setBigSmiley,
                          bubbleFramelayout,
                          isBigSmiley,
                          false);
    }

    @BindingAdapter("isHidden")
    public static void bindHidden(final BubbleFramelayout bubbleFramelayout,
                                  final Observable<Boolean> isHidden) {

        ObservableUtils.bind(R.attr.isHidden,
                          bubbleFramelayout::setHidden,
                          bubbleFramelayout,
                          isHidden,
                          false);
    }

    @BindingAdapter(value = "pressed")
    public static void bindPressed(final BubbleFramelayout bubbleFramelayout,
                                   final Observable<Boolean> pressed) {

        // Unlike the other bindings, this one writes forcePressed directly as well as calling a
        // setter.
        ObservableUtils.bind(R.attr.pressed,
                          isPressed -> {
                              // Set before setPressed so the override already sees the new value;
                              // false lets the call through as an unpress.
                              bubbleFramelayout.forcePressed = isPressed;
                              bubbleFramelayout.setPressed(isPressed);
                          },
                          bubbleFramelayout,
                          pressed,
                          false);
    }

    @Override
    public void setPressed(final boolean pressed) {

        if (forcePressed) {

            super.setPressed(true);
        } else {

            super.setPressed(pressed);
        }
    }

    /**
     * Set when the context menu is created, and cleared by the next touch event or on detach.
     */
    boolean contextMenuShown = false;
    OnCreateContextMenuListener contextMenuListener = null;
    private boolean outgoing;
    private boolean topRounded;
    private boolean bottomRounded;
    private boolean bigSmiley;
    private boolean hidden;

    private Drawable maskDrawable;
    private boolean noPressedState;
    /**
     * When true, the background is cleared on each draw and setBackground passes drawables through
     * unwrapped.
     */
    private boolean customBackground;
    // Forwards to the assigned listener and remembers that a context menu was opened
    private OnCreateContextMenuListener contextMenuDispatcher = (menu, view, menuInfo) -> {
        if (contextMenuListener != null) {
            contextMenuListener.onCreateContextMenu(menu, view, menuInfo);
        }
        contextMenuShown = true;
    };

    public BubbleFramelayout(Context context) {
        this(context, null);
    }

    public BubbleFramelayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleFramelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray att =
            context.obtainStyledAttributes(attrs, R.styleable.BubbleFramelayout);
        outgoing = att.getBoolean(1, false);
        topRounded = att.getBoolean(5, true);
        bottomRounded = att.getBoolean(4, true);
        bigSmiley = att.getBoolean(2, false);
        hidden = att.getBoolean(3, false);
        invalidateMask();
        att.recycle();
        setWillNotDraw(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets the flag so that a view attached again does not cancel its first touch.
        this.contextMenuShown = false;
    }

    @Override
    public void setOnCreateContextMenuListener(OnCreateContextMenuListener listener) {

        contextMenuListener = listener;
        // The dispatcher is registered even for a null listener, so contextMenuShown is still
        // tracked.
        super.setOnCreateContextMenuListener(this.contextMenuDispatcher);
    }

    @Override
    public void setBackground(Drawable background) {

        // A null background, or any background while customBackground is set, goes to the view
        // unchanged.
        if (background == null || customBackground) {

            super.setBackground(background);
        } else {
            Drawable downStateColor =
                new ColorDrawable(getResources().getColor(R.color.message_down_state));
            Resources resources = getResources();
            boolean isBlack = false;
            if (background instanceof ColorDrawable) {
                // Black and charcoal bubble colours get a dark pressed overlay. Other colours, and
                // any drawable that is not a ColorDrawable, get the standard one.
                isBlack = ((ColorDrawable) background).getColor()
                    == resources.getColor(R.color.chat_bubble_colour_black)
                    ||
                    ((ColorDrawable) background).getColor()
                        == resources.getColor(R.color.chat_bubble_colour_charcoal);
            }
            Drawable[] backgroundMessageDownArray = {
                background,
                isBlack
                    ? new ColorDrawable(
                    getResources().getColor(R.color.dark_message_down_state))
                    :
                    downStateColor
            };
            Drawable downState = new LayerDrawable(backgroundMessageDownArray);
            StateListDrawable setDrawable = new StateListDrawable();
            // A state list uses the first entry whose states match, so the pressed layer, listed
            // first, wins over the enabled entry. With noPressedState only the plain entry is
            // added, and the flag affects only backgrounds set after it.
            if (!noPressedState) {

                setDrawable.addState(new int[] {android.R.attr.state_pressed}, downState);
            }
            setDrawable.addState(new int[] {android.R.attr.state_enabled}, background);
            super.setBackground(setDrawable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (contextMenuShown) {
            // The first event after the menu was created is delivered as a cancel, which ends the
            // gesture in progress. Clearing the flag limits the change to that one event;
            // dispatchTouchEvent normally clears it before onTouchEvent runs.
            event.setAction(MotionEvent.ACTION_CANCEL);
            contextMenuShown = false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contextMenuShown) {
            event.setAction(MotionEvent.ACTION_CANCEL);
            contextMenuShown = false;
        }
        return super.onTouchEvent(event);
    }

    private void invalidateMask() {

        // Dropping the cached mask makes the next dispatchDraw choose and load it again.
        // postInvalidate schedules that draw and may be called off the UI thread.
        maskDrawable = null;
        postInvalidate();
    }

    public final void setOutgoing(boolean outgoing) {
        // An unchanged value skips the invalidation here and in the next three setters.
        // setNoPressedState and setCustomBackground always invalidate.
        if (outgoing != this.outgoing) {
            this.outgoing = outgoing;
            invalidateMask();
        }
    }

    public final void setTopRounded(boolean topRounded) {
        if (topRounded != this.topRounded) {
            this.topRounded = topRounded;
            invalidateMask();
        }
    }

    public final void setBottomRounded(boolean bottomRounded) {

        if (this.bottomRounded != bottomRounded) {
            this.bottomRounded = bottomRounded;
            invalidateMask();
        }
    }

    public final void setBigSmiley(boolean bigSmiley) {
        if (bigSmiley != this.bigSmiley) {
            this.bigSmiley = bigSmiley;
            invalidateMask();
        }
    }

    public final void setHidden(boolean hidden) {

        if (hidden != this.hidden) {
            this.hidden = hidden;
            invalidateMask();
        }
    }

    public final void setNoPressedState(boolean noPressedState) {
        this.noPressedState = noPressedState;
        invalidateMask();
    }

    public final void setCustomBackground(boolean customBackground) {
        this.customBackground = customBackground;
        invalidateMask();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Children draw first, so the mask lands on top of them.
        super.dispatchDraw(canvas);

        if (maskDrawable == null) {
            int resid = 0;

            // There is no mask with noPressedState or for an incoming big smiley. For example,
            // outgoing, not big smiley, top rounded and bottom not rounded selects
            // top_outgoing_bubble_mask.
            if (noPressedState) {
                resid = 0;
            } else if (outgoing) {
                if (bigSmiley) {
                    if (topRounded) {
                        // hidden matters only for outgoing big smileys, where it takes precedence
                        // over bottom rounding.
                        if (hidden) {
                            resid = R.drawable.outgoing_top_round_bubble_mask;
                        } else if (bottomRounded) {
                            resid = R.drawable.single_outgoing_image_bubble_mask;
                        } else {
                            resid = R.drawable.top_outgoing_image_bubble_mask;
                        }
                    } else {
                        if (hidden) {
                            resid = R.drawable.outgoing_top_square_bubble_mask;
                        } else if (bottomRounded) {
                            resid = R.drawable.bottom_outgoing_image_bubble_mask;
                        } else {
                            resid = R.drawable.middle_outgoing_image_bubble_mask;
                        }
                    }
                } else if (topRounded) {

                    if (bottomRounded) {
                        resid = R.drawable.single_outgoing_bubble_mask;
                    } else {
                        resid = R.drawable.top_outgoing_bubble_mask;
                    }
                } else if (bottomRounded) {
                    resid = R.drawable.bottom_outgoing_bubble_mask;
                } else {
                    resid = R.drawable.middle_outgoing_bubble_mask;
                }
            } else if (bigSmiley) {
                resid = 0;
            } else if (topRounded) {

                if (bottomRounded) {
                    resid = R.drawable.single_incoming_bubble_mask;
                } else {
                    resid = R.drawable.top_incoming_bubble_mask;
                }
            } else if (bottomRounded) {
                resid = R.drawable.bottom_incoming_bubble_mask;
            } else {
                resid = R.drawable.middle_incoming_bubble_mask;
            }

            // resid stays 0 when no mask applies. maskDrawable then stays null, so this selection
            // repeats on every draw.
            if (resid != 0) {
                maskDrawable = getContext().getResources().getDrawable(resid);
            }
        }
        if (customBackground) {

            // Calls the base setter directly, which bypasses the wrapping in setBackground.
            super.setBackground(null);
        }
        if (maskDrawable != null) {

            // The bounds are reset on every draw, so the mask follows size changes without being
            // reloaded.
            maskDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            maskDrawable.draw(canvas);
        }
    }
}
