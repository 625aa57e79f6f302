package lynx.stock.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-in replacement for {@link android.widget.TextView} which will
 * ellipsize ({@code "…"}) its text so that it fits within its maximum
 * number of lines.
 */
public class EllipsizingTextView extends RobotoTextView {
  /**
   * Type of suffix to use when truncating the text.
   * TRUNCATING_SUFFIX_TYPE_ELLIPSES - Ellipses '...'
   * TRUNCATING_SUFFIX_TYPE_CUSTOM - Custom Spanned String
   */
  public enum TruncatingSuffixType {TRUNCATING_SUFFIX_TYPE_ELLIPSES, TRUNCATING_SUFFIX_TYPE_CUSTOM}

  private final List<Object> listeners = new ArrayList<>();

  private static final Spanned ELLIPSIS_TEXT = new SpannedString("\u2026"); // \u2026 = "…"
  /**
   * textDirty means truncation must be recomputed on the next measure. settingText marks this
   * view's own setText, so the truncated text is not taken as new source text.
   */
  private boolean textDirty;
  private boolean settingText;

  private Spanned sourceText;

  private float lineSpacingMultiplier = 1.0f;
  private float lineSpacingExtra = 0.0f;
  private int maxLines;

  private TruncatingSuffixType suffixType = TruncatingSuffixType.TRUNCATING_SUFFIX_TYPE_ELLIPSES;
  private Spanned customSuffix = SpannedString.valueOf(ELLIPSIS_TEXT);

  public EllipsizingTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public EllipsizingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);

    // Set the super.ellipsize to null; the ellipsizing is done by this class instead.
    super.setEllipsize(null);
  }

  public EllipsizingTextView(Context context) {
    this(context, null);
  }

  /**
   * Only Spanned text set from outside replaces sourceText. The truncated text this view sets
   * itself passes through with settingText true.
   */
  @Override
  public void setText(final CharSequence text, final BufferType type) {
    if (!settingText && text instanceof Spanned) {
      // Only track text when it's been set externally
      sourceText = (Spanned) text;
      textDirty = true;
    }
    super.setText(text, type);
  }

  @Override
  public void setMaxLines(final int maxLines) {
    super.setMaxLines(maxLines);
    this.maxLines = maxLines;
    textDirty = true;
  }

  /**
   * Returns the value cached by setMaxLines. It stays 0 until setMaxLines is called, and 0 turns
   * truncation off in onMeasure.
   */
  @Override
  public int getMaxLines() {
    return maxLines;
  }

  /**
   * Spacing is cached so buildLayout measures with the same line metrics the view draws with.
   */
  @Override
  public void setLineSpacing(final float add, final float mult) {
    this.lineSpacingExtra = add;
    this.lineSpacingMultiplier = mult;
    super.setLineSpacing(add, mult);
  }

  public final void setCustomSuffix(final Spanned customSuffix) {
    this.customSuffix = customSuffix;
    suffixType = TruncatingSuffixType.TRUNCATING_SUFFIX_TYPE_CUSTOM;
  }

  private boolean truncated;
  private int lineCount;

  // Line count of the untruncated text at the last measure
  public final int getFullLineCount() {
    return lineCount;
  }


  @Override
  protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
    super.onTextChanged(text, start, before, after);

    // Any outside text change, not only setText, marks the text for truncating again. This copy
    // keeps the characters and the spans.
    if (!settingText) {
      // Only track text when it's been set externally
      sourceText = new SpannedString(text);
      textDirty = true;
    }
  }

  @Override
  protected void onConfigurationChanged(final Configuration newConfig) {
    textDirty = true;
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

    // This first pass supplies the measured width that buildLayout needs. The view is measured
    // again at the end once the text may have changed.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (textDirty) {
      lineCount = 0;
      boolean isTruncated = false;

      int maxLines = getMaxLines();
      if (sourceText != null) {
        Spanned text = sourceText;

        // Cut the text back until it fits in maxLines together with the suffix,
        // then append the suffix and do a new measure pass.
        if (maxLines != 0) {
          Layout layout = buildLayout(text);
          int lineCount = layout.getLineCount();

          // Records the line count of the untruncated text for getFullLineCount.
          this.lineCount = Math.max(this.lineCount, lineCount);
          if (lineCount > maxLines) {

            // Offset just past the last line that fits. With maxLines 3, the text is cut at the
            // end of line index 2.
            int startOfOverflowingLine = layout.getLineEnd(maxLines - 1);
            text = (Spanned) text.subSequence(0, startOfOverflowingLine);

            // Drops one character at a time. Trailing whitespace and newlines go so the suffix
            // never follows a blank, and trimming goes on until text plus suffix fits in maxLines.
            // Each step builds a new layout, and the loop stops at empty text.
            while (text.length() > 0 && (text.charAt(text.length() - 1) == '\n' || Character.isWhitespace(text.charAt(text.length() - 1)) || buildLayout((Spanned) TextUtils
                .concat(text, getSuffix())).getLineCount() > maxLines)) {
              text = (Spanned) text.subSequence(0, text.toString().length() - 1);
            }
            text = (Spanned) TextUtils.concat(text, getSuffix());
            isTruncated = true;
          }
        }

        // The text is replaced only when it differs, so an unchanged result does not set the text
        // again.
        if (!text.equals(getText())) {
          settingText = true;
          try {
            setText(text);
          } finally {
            settingText = false;
          }
        }

        // Cleared only when sourceText is set. With no source text the flag stays up and every
        // measure runs the second pass.
        textDirty = false;

        // Track changes of the truncation state
        if (isTruncated != truncated) {
          truncated = isTruncated;
          for (Object o : listeners) {
          }
        }
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private Spanned getSuffix() {
    Spanned ellipses = null;
    switch(suffixType) {
      case TRUNCATING_SUFFIX_TYPE_ELLIPSES:
        ellipses = ELLIPSIS_TEXT;
        break;
      case TRUNCATING_SUFFIX_TYPE_CUSTOM:
        ellipses = customSuffix;
        break;
    }
    return ellipses;
  }

  private Layout buildLayout(final Spanned sourceText) {
    // Width excludes horizontal padding and is clamped at 0, so a view that has not been measured
    // still gives a valid layout width.
    return new StaticLayout(sourceText, getPaint(), Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), android.text.Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
  }

  /**
   * Ignored so platform ellipsizing never competes with this view's own truncation.
   */
  @Override
  public void setEllipsize(TextUtils.TruncateAt where) {
    // Ellipsize is handled internally -- Don't pass it onto super class

  }


}
