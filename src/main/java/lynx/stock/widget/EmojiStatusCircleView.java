/*
 * Shows an emoji status image when a status is set, or a default image otherwise, inside a frame
 * filled from the emoji_status_circle layout. Every constructor goes through init, which finds
 * both images, reads a size preset and an animation flag from styled attributes, and builds the
 * animations only when that flag is true. setEmojiStatus switches which image is visible. The
 * data-binding adapter passes that setter and an EmojiStatus stream to
 * ObservableUtils.bindAttribute.
 */
package lynx.stock.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenterex.util.ObservableUtils;

import kik.core.chat.profile.EmojiStatus;

import lynx.stock.R;
import lynx.stock.util.ViewUtils;

import rx.Observable;

/**
 * A circle view that can display emoji status.
 */
public class EmojiStatusCircleView extends FrameLayout {

  /**
   * Handles the "emojiStatus" binding attribute by giving ObservableUtils.bindAttribute the
   * R.attr.emojiDrawable key, the setter, the view and the stream.
   */
  @BindingAdapter("emojiStatus")
  public static void bindEmojiStatus(EmojiStatusCircleView emojiStatusCircleView, Observable<EmojiStatus> emojiStatus) {
    ObservableUtils.bindAttribute(R.attr.emojiDrawable,
                                   emojiStatusCircleView::setEmojiStatus,
                                   emojiStatusCircleView,
                                   emojiStatus);
  }

  private ImageView emojiImage;
  private ImageView defaultImage;

  /**
   * Both stay null unless the animation attribute is true, and setEmojiStatus checks for null
   * before starting either one.
   */
  private Animation scaleInAnimation = null;
  private Animation fadeInAnimation = null;

  /**
   * Stays false until the first set status is shown, so that first status appears without the
   * scale-in animation.
   */
  private boolean initialized = false;

  /**
   * This constructor inflates the child images without attributes, so no size preset or animation
   * is applied.
   */
  public EmojiStatusCircleView(Context context) {
    super(context);
    init(context, null);
  }

  public EmojiStatusCircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public EmojiStatusCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  @TargetApi(21)
  public EmojiStatusCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    inflate(getContext(), R.layout.emoji_status_circle, this);
    emojiImage = (ImageView) findViewById(R.id.emoji_image);
    defaultImage = (ImageView) findViewById(R.id.default_image);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiStatusCircleView);
    // Reads styleable indexes 1 and 2. A missing size gives -1, which matches no case below, so
    // the inflated sizes stay as they are.
    int viewSize = a.getInt(1, -1);
    boolean doAnimation = a.getBoolean(2, false);
    a.recycle();

    if (doAnimation) {
      // Scales from 0 to full size around the view's centre (0.5 of its own width and height) over
      // 200 ms. The fade below runs from transparent to opaque over 150 ms.
      scaleInAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      scaleInAnimation.setDuration(200);

      fadeInAnimation = new AlphaAnimation(0, 1);
      fadeInAnimation.setDuration(150);
    }

    // Presets 0 to 2 give sizes in dp, and any other value leaves the sizes alone. Presets 0 and 1
    // shrink the default image to 0 by 0.
    switch (viewSize) {
      case 0:
        setSizes(0, 0, 12, 12);
        break;
      case 1:
        setSizes(0, 0, 20, 20);
        break;
      case 2:
        setSizes(24, 24, 32, 32);
        break;
    }
  }

  public final void setEmojiStatus(EmojiStatus emojiStatus) {
    if (emojiStatus != null && emojiStatus.isSet()) {
      emojiImage.setImageResource(com.fenterex.cache.EmojiStatusImages.getResourceId(emojiStatus));
      // The images are swapped only when the emoji image is hidden, which avoids repeated
      // visibility calls.
      if (emojiImage.getVisibility() != VISIBLE) {
        ViewUtils.setVisibility(emojiImage, VISIBLE);
        ViewUtils.setVisibility(defaultImage, GONE);
      }
      // After the first set status, each later call scales the image in again, even if it is
      // already visible.
      if (!initialized) {
        initialized = true;
      } else if (scaleInAnimation != null) {
        emojiImage.startAnimation(scaleInAnimation);
      }
    } else {
      // A null or unset status hides the emoji and shows the default image. The fade runs on every
      // such call and leaves initialized as it is.
      ViewUtils.setVisibility(emojiImage, GONE);
      ViewUtils.setVisibility(defaultImage, VISIBLE);
      if (fadeInAnimation != null) {
        defaultImage.startAnimation(fadeInAnimation);
      }
    }
  }

  /**
   * Converts dp to pixels and writes the values straight into the images' existing layout params.
   * Every preset passes equal width and height.
   */
  private void setSizes(int defaultWidth, int defaultHeight, int emojiWidth, int emojiHeight) {
    emojiImage.getLayoutParams().height = ViewUtils.dpToPx(emojiWidth, getResources());
    emojiImage.getLayoutParams().width = ViewUtils.dpToPx(emojiHeight, getResources());


    defaultImage.getLayoutParams().height = ViewUtils.dpToPx(defaultWidth, getResources());
    defaultImage.getLayoutParams().width = ViewUtils.dpToPx(defaultHeight, getResources());
  }
}
