/*
 * Adds a tappable "more" label after the ellipsis when the text is collapsed. A tap shows every
 * line, animates the height from the collapsed size to the full size, then tells an
 * ExpandListener. The constructors read the label and install it as the custom suffix, and
 * setCollapsedLines sets the collapsed line limit. After a configuration change, the next measure
 * applies the expanded or collapsed state again.
 */
package lynx.stock.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Locale;

import lynx.stock.R;

public class ExpandingTextView extends EllipsizingTextView {

  /**
   * Called once the fade-back animation at the end of expand finishes.
   */
  public interface ExpandListener {
    public void onExpanded();
  }

  /**
   * Stays 0 until setCollapsedLines is called. A max-lines value of 0 makes the superclass skip
   * truncation, so no "more" suffix appears.
   */
  private int collapsedLines;
  private final String moreLabel;

  /**
   * Set by expand and cleared by collapse. After a configuration change, onMeasure reads it to
   * pick which state to apply again.
   */
  private boolean expanded;

  /**
   * May be null, and expand checks it before calling.
   */
  ExpandListener expandListener;

  public final void setPrimaryListener(ExpandListener expandListener) {
    this.expandListener = expandListener;
  }

  public ExpandingTextView(Context context) {
    super(context);

    moreLabel = getResources().getString(R.string.more);
    initMoreSuffix();
  }

  public ExpandingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    moreLabel = getResources().getString(R.string.more);
    initMoreSuffix();
  }

  public ExpandingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    moreLabel = getResources().getString(R.string.more);
    initMoreSuffix();
  }

  private void initMoreSuffix() {
    // If the label were "more", the text would be "…more" and indexOfMore would be 1, so the spans
    // below cover only the label and not the ellipsis.
    final String ellipsisText = String.format(Locale.getDefault(), "\u2026%s", moreLabel);
    int indexOfMore = ellipsisText.indexOf(moreLabel);

    // A tap calls expand. updateDrawState keeps the default link styling but removes the
    // underline.
    ClickableSpan expand = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        expand();
      }

      @Override
      public void updateDrawState(TextPaint theTextPaint) {
        super.updateDrawState(theTextPaint);
        theTextPaint.setUnderlineText(false);
      }
    };

    SpannableString spannableString = new SpannableString(ellipsisText);
    ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.blue_text_button_selector));

    int start = indexOfMore;
    int end = indexOfMore + moreLabel.length();

    // INCLUSIVE_INCLUSIVE lets the spans also cover text inserted at either edge of the label.
    int flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
    spannableString.setSpan(expand, start, end, flags);
    spannableString.setSpan(fcs, start, end, flags);
    // setCustomSuffix switches the superclass to this suffix. ClickableSpan gets taps only with
    // LinkMovementMethod, and the transparent highlight hides the tap highlight.
    setCustomSuffix(spannableString);
    setMovementMethod(LinkMovementMethod.getInstance());
    setHighlightColor(Color.TRANSPARENT);
  }

  /**
   * setMaxLines also marks the superclass text dirty, so the next measure truncates again.
   */
  public final void setCollapsedLines(int collapsedLines) {
    this.collapsedLines = collapsedLines;
    this.setMaxLines(collapsedLines);
  }

  /**
   * Runs in two phases. First a 20 ms fade-out with a 10 px upward shift, then, in its end action,
   * the height change and the fade back in.
   */
  private void expand() {
    expanded = true;
    animate().alpha(0).translationYBy(-10).setDuration(20).withEndAction(() -> {
      // Show all lines and animate the height from the collapsed to the full size
      int measuredHeight = getMeasuredHeight();
      // getFullLineCount is the untruncated line count from the last superclass measure, so the
      // new limit fits all the text.
      setMaxLines(getFullLineCount());
      // Measures right away at the current exact width with no height limit, to get the full
      // height before any layout pass. The animation then runs from the old height to this new
      // one.
      measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

      ValueAnimator heightAnimator = ValueAnimator.ofInt(measuredHeight, getMeasuredHeight());
      // The listener is built with this view, and updateAnimation writes each animated value into
      // the layout height.
      heightAnimator.addUpdateListener(ExpandingTextViewAnimationListener.create(this));
      heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      heightAnimator.setDuration(250).start();

      // Moves the view back down 10 px and fades it in over 250 ms. The listener is told only when
      // this ends.
      animate().alpha(1).translationYBy(10).setInterpolator(new AccelerateDecelerateInterpolator())
          .withEndAction(() -> {
            if (expandListener != null) {
              expandListener.onExpanded();
            }
          }).setDuration(250).start();
    });
  }

  /**
   * Needs layout params from a parent. Calling setLayoutParams asks for a new layout at the new
   * height.
   */
  final void updateAnimation(ValueAnimator animation) {
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    layoutParams.height = (Integer) animation.getAnimatedValue();
    setLayoutParams(layoutParams);
  }

  private boolean needsUpdate;

  @Override
  protected void onConfigurationChanged(final Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    needsUpdate = true;
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // The superclass measures first, and only then is the saved state applied. When expanded, the
    // whole expand animation runs again.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (needsUpdate) {

      needsUpdate = false;

      if (expanded) {
        expand();
      } else {
        collapse();
      }
    }
  }

  /**
   * Restores the collapsed limit. Through setMaxLines, the next measure truncates and appends the
   * "more" suffix again.
   */
  final void collapse() {
    setMaxLines(collapsedLines);
    expanded = false;
  }
}
