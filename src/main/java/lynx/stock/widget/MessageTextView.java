/*
 * Displays message text that is rendered lazily. Setters store the text, render instructions and
 * flags, then request a layout, and onMeasure renders the stored text with StickerStore,
 * optionally formats links, and only then measures. Taps resolved by the rendered text go to the
 * link listener, and other taps go to the text listener. After measuring, the width shrinks to the
 * widest line plus padding, so short messages give narrow views. Two binding adapters drive the
 * touch-suppression and linkify flags from Observables.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.fenterex.util.ObservableUtils;
import com.zenlafen.stock.sticker.StickerStore;

import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.callback.ExtendedStringCallback;
import lynx.stock.markup.CharSequenceFormatter;
import lynx.stock.markup.ComponentHolder;
import lynx.stock.markup.MessageTextViewComponent;
import lynx.stock.util.ExceptionLogger;
import lynx.stock.util.LinkTouchMovementMethod;
import lynx.stock.util.SpanTouchMovementMethod;
import lynx.stock.util.TextViewHelper;

import rx.Observable;

public class MessageTextView extends RobotoTextView
{

    public interface OnLinkClickListener {
        void onLinkClick(String type, String text, String info);
    }

    public interface OnTextClickListener {
        void onTextClick();
    }

    /**
     * Both listeners are read when a tap arrives through the render callback, so listeners set
     * after rendering still receive events.
     */
    MessageTextView.OnTextClickListener clickListener;
    MessageTextView.OnLinkClickListener linkListener;

    private boolean needsLayout;
    private boolean linkify;
    private boolean suppressTouch;

    /**
     * When neither span handler nor suppressTouch handles an event, onTouchEvent returns the
     * negation of this flag; with the default of true, such touches are not consumed.
     */
    boolean consumeTouch = true;

    /**
     * The raw text from the last setText. onMeasure renders from this value, and because it calls
     * super.setText, the rendered result does not overwrite it.
     */
    private CharSequence pendingText;
    private RenderInstructionSet renderInstructions;

    private int measuredTextWidth = 0;
    /**
     * Makes the next onMeasure recompute the text width instead of reusing measuredTextWidth.
     */
    private boolean textChanged;
    @Inject CharSequenceFormatter component;

    @BindingAdapter("isBigSmiley")
    public static void setBigSmiley(MessageTextView view, Observable<Boolean> isBigSmiley)
    {
        // The big-smiley state drives touch suppression, which is also passed to the renderer.
        ObservableUtils.bind(R.attr.isBigSmiley, view::setSuppressTouch, view, isBigSmiley, false);
    }

    @BindingAdapter("allowClicks")
    public static void setAllowClicks(MessageTextView view, Observable<Boolean> allowClicksSmiley)
    {
        // The allow-clicks state turns link formatting on or off.
        ObservableUtils.bind(R.attr.allowClicks, view::setLinkify, view, allowClicksSmiley, true);
    }

    public MessageTextView(Context c, AttributeSet attrs, int defStyle)
    {
        super(c, attrs, defStyle);

        initComponent();
    }

    private void initComponent()
    {
        Context ctx = getContext();
        MessageTextViewComponent helperComponent;

        if (ctx != null)
        {
            helperComponent = ((ComponentHolder) ctx.getApplicationContext()).component();
        }
        else
        {
            ExceptionLogger.logThrowable(new NullPointerException("Context was null when fetching android helper component"));
            helperComponent = null;
        }

        // The application context must implement ComponentHolder; its component fills the injected
        // formatter field.
        helperComponent.inject(this);
    }

    public MessageTextView(final Context c) {
        this(c, null);


        initComponent();
    }

    public MessageTextView(final Context c, final AttributeSet attrs)
    {
        this(c, attrs, 0);
        initComponent();
    }

    public final void setLinkify(boolean linkify)
    {
        this.linkify = linkify;
        invalidateText();
    }

    @Override
    public void setTextSize(int unit, float size)
    {
        super.setTextSize(unit, size);
        invalidateText();
    }

    public final void setRenderInstructions(RenderInstructionSet renderInstructionSet)
    {
        renderInstructions = renderInstructionSet;
        invalidateText();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The cast relies on onMeasure having set the text with BufferType.SPANNABLE.
        final Spannable s = (Spannable) getText();

        // Span touch handling gets the first try and link handling the second; either returning
        // true consumes the event.
        return              SpanTouchMovementMethod.getInstance().onTouchEvent(this, s, event)?       true
                    :       LinkTouchMovementMethod.getInstance().onTouchEvent(this, s, event)? true
                    :       suppressTouch?  true
                    :                               !consumeTouch;
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        super.setText(text, type);
        pendingText = text;
        invalidateText();
    }

    private void invalidateText()
    {
        // Every setter that affects rendering comes through here. The work waits for the next
        // onMeasure, so several setters in a row cause only one render.
        textChanged = true;
        needsLayout = true;
        requestLayout();
    }

    public final void setPrimaryListener(MessageTextView.OnLinkClickListener onLinkClickListener)
    {
        this.linkListener = onLinkClickListener;
    }

    public final void setClickListener(MessageTextView.OnTextClickListener onTextClickListener)
    {
        this.clickListener = onTextClickListener;
    }

    public final void setSuppressTouch(boolean suppressTouch)
    {
        this.suppressTouch = suppressTouch;
        invalidateText();
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec)
    {
        final android.text.Layout oldLayout = this.getLayout();

        if (needsLayout)
        {
            needsLayout = false;

            if (pendingText == null || pendingText.length() == 0)
            {
                // Null or empty text clears the view without rendering.
                super.setText(null, TextView.BufferType.SPANNABLE);
            }
            else
            {
                final float density = getResources().getDisplayMetrics().density;
                // A density of zero is treated as 1, so the division below cannot divide by zero.
                final float densityFactor = density == 0f ? 1f : density;

                CharSequence format = pendingText;
                // Edit mode shows the raw text and skips both rendering and link formatting.
                if (!isInEditMode())
                {
                    // The renderer gets the text size in dp scaled by 1.3; for example, 42 px at
                    // density 3 is 14 dp, which becomes 18.
                    format = StickerStore.render
                    (
                        getContext(),
                        pendingText,
                        renderInstructions,
                        (int)((getTextSize() / densityFactor) * 1.3),
                        false,
                        new ExtendedStringCallback()
                        {
                            @Override
                            public final void onResult(final String type, final String text, final String info)
                            {
                                final MessageTextView.OnLinkClickListener listener = MessageTextView.this.linkListener;
                                if (listener != null)
                                {
                                    listener.onLinkClick(type, text, info);
                                }
                            }

                            @Override
                            public final void onCancel()
                            {
                                final MessageTextView.OnTextClickListener listener = MessageTextView.this.clickListener;
                                if (listener != null)
                                {
                                    listener.onTextClick();
                                }
                            }
                        },
                            suppressTouch
                    );

                    if (linkify)
                    {
                        // Link formatting runs on the text the renderer has already produced.
                        format = component.format(format);
                    }
                }

                super.setText(format, TextView.BufferType.SPANNABLE);

                TextViewHelper.apply(this);
            }
        }

        super.onMeasure(widthSpec, heightSpec);

        final android.text.Layout layout = getLayout();
        final int width = getMeasuredWidth(), paddingLeft = getPaddingLeft(), paddingRight = getPaddingRight(), paddingTop = getPaddingTop(), paddingBottom = getPaddingBottom();

        if(layout != null)
        {
            // Width is recomputed after a text change, when there was no earlier layout, or when the
            // previous width with padding exceeds the current measured width. Otherwise the previous
            // width is reused.
            boolean truncate = (oldLayout != null) && !textChanged && measuredTextWidth + paddingLeft + paddingRight <= width;
            textChanged = false;

            if (!truncate)
            {
                int textWidth = 0, lineCount = layout.getLineCount();
                for (int i = 0; i < lineCount; ++i)
                {
                    textWidth = Math.max((int)Math.ceil(layout.getLineWidth(i)), textWidth);
                    // The loop stops at the first line that reaches the measured width and clamps
                    // to that width. For example, lines of 120.4 and 300 px in a 250 px view give
                    // 121, then 250.
                    if (textWidth >= width)
                    {
                        textWidth = width;
                        break;
                    }
                }

                measuredTextWidth = textWidth;
            }

            // The width is the widest line plus horizontal padding, and the height is the text
            // layout's height plus vertical padding, replacing what super measured.
            setMeasuredDimension(measuredTextWidth + paddingLeft + paddingRight, layout.getHeight() + paddingTop + paddingBottom);
        }
    }


}
