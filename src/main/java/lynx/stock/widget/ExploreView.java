/*
 * A card with a title, text, an explore button and a dismiss control, filled from a Builder
 * through bind. Clicking explore opens the bound link inside this app and hides the card 500 ms
 * later. Clicking dismiss fades the card out, shrinks its height to zero, then hides it.
 * Visibility changes, explore clicks and dismiss clicks are also published as streams of the event
 * names held in the bound content.
 */
package lynx.stock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.stock.R;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

public class ExploreView extends RelativeLayout {

  /**
   * These are filled by ButterKnife.bind in the constructor, through ExploreView_ViewBinding.
   */
  @BindView(R.id.explore_view_title) TextView _titleView;
  @BindView(R.id.explore_view_text) TextView _textView;
  @BindView(R.id.explore_view_dismiss) View _dismissButton;
  @BindView(R.id.explore_view_button) Button _exploreButton;

  /**
   * Receives every value passed to setVisibility. Being a BehaviorSubject, it replays the latest
   * value to each new subscriber.
   */
  private final rx.subjects.BehaviorSubject<Integer> visibilitySubject;
  private final Observable<Void> dismissClicks;
  private final Observable<Void> exploreClicks;
  /**
   * Null until bind is called.
   */
  Builder content;
  /**
   * Set on every dismiss click, even when the card is not visible.
   */
  boolean dismissed = false;

  public ExploreView(final Context context) {
    this(context, null);
  }

  public ExploreView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExploreView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    inflate(context, R.layout.explore_view, this);
    ButterKnife.bind(this);
    visibilitySubject = rx.subjects.BehaviorSubject.create();

    // share lets one click listener feed both the internal subscriber here and any exploreStream
    // subscribers. Because the internal subscriptions start in the constructor, openLink and
    // dismiss run even with no outside subscriber.
    exploreClicks = com.jakewharton.rxbinding.view.RxView.clicks(_exploreButton).share();
    exploreClicks.subscribe(click -> openLink());
    dismissClicks = com.jakewharton.rxbinding.view.RxView.clicks(_dismissButton).share();
    dismissClicks.subscribe(click -> dismiss());
  }

  /**
   * The stream methods map each event to a name stored in content, so bind should come before any
   * event reaches them.
   */
  public final void bind(final Builder content) {

    this.content = content;

    _titleView.setText(this.content.title);
    _textView.setText(this.content.text);
    _exploreButton.setText(this.content.buttonText);
  }

  public final Observable<String> visibilityStream() {
    // For each subscriber, repeated values are dropped and only VISIBLE passes. For example,
    // VISIBLE, VISIBLE, GONE, VISIBLE emits shownEvent twice. A subscriber that joins while the
    // card is visible gets one shownEvent at once.
    return visibilitySubject.distinctUntilChanged().filter(visibility -> visibility.intValue() == VISIBLE).map(visibility -> content.shownEvent);
  }

  public final Observable<String> exploreStream() {
    // content is read at click time, so the names come from whatever was bound last.
    return exploreClicks.map(click -> content.exploreEvent);
  }

  public final Observable<String> dismissStream() {
    return dismissClicks.map(click -> content.dismissEvent);
  }

  @Override
  public void setVisibility(final int visibility) {
    super.setVisibility(visibility);

    // Emits on every call, even when the value is unchanged. visibilityStream filters out the
    // repeats.
    visibilitySubject.onNext(visibility);
  }

  // Opens the link inside this app, then hides the view
  private void openLink() {
    // Nothing happens without bound content and a link that passes the isNullOrEmpty check.
    if (content != null && !DisplayFormatUtil.isNullOrEmpty(content.link)) {
      // The intent has no action or component, only this app's package and the link as its data,
      // plus the "is_deferred_relaunch" extra. If no activity in the package matches,
      // startActivity throws ActivityNotFoundException.
      Intent intent = new Intent();
      intent.setPackage(getContext().getPackageName());
      intent.setData(Uri.parse(content.link));
      intent.putExtra("is_deferred_relaunch", true);
      getContext().startActivity(intent);
      // Hides the card through setVisibility, so the visibility subject also gets GONE.
      postDelayed(() -> setVisibility(GONE), 500);
    }
  }

  // Fades the view out while collapsing its height, then hides it
  private void dismiss() {
    dismissed = true;
    // When the card is not visible, only the dismissed flag changes.
    if (getVisibility() == VISIBLE) {
      ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f);
      fadeOut.setDuration(250);

      // Shrinks the height from its current value to 0 over 250 ms, starting 100 ms after the
      // fade. The listener is built with this view, and updateAnimation writes each value into the
      // layout height.
      ValueAnimator collapse = ValueAnimator.ofInt(getHeight(), 0);
      collapse.setDuration(250);
      collapse.setStartDelay(100);
      collapse.addUpdateListener(ExploreViewAnimationListener.create(this));

      AnimatorSet set = new AnimatorSet();
      set.playTogether(fadeOut, collapse);
      set.setInterpolator(new AccelerateDecelerateInterpolator());
      set.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          // Hiding through setVisibility also sends GONE to the visibility stream.
          setVisibility(GONE);
        }
      });
      set.start();
    }
  }

  final void updateAnimation(ValueAnimator animation) {
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    layoutParams.height = (Integer) animation.getAnimatedValue();
    setLayoutParams(layoutParams);
  }

  /**
   * Only title, text and buttonText have setters, and each falls back to a default. link and the
   * three event names are public fields that callers set directly.
   */
  public final static class Builder {

    private final Context context;
    public String title, text, buttonText, link, shownEvent, exploreEvent, dismissEvent;

    public Builder(final Context context) {
      this.context = context;
    }

    /**
     * The resource overloads look up the string, then pass it to the String overloads.
     */
    public final Builder setTitle(final String title, int defaultResourceId) {
      return setTitle(title, context.getString(defaultResourceId));
    }

    public final Builder setTitle(String title, String defaultTitle) {
      // Any value that isNullOrEmpty treats as null or empty is replaced by the default.
      if (DisplayFormatUtil.isNullOrEmpty(title)) {
        title = defaultTitle;
      }
      this.title = title;
      return this;
    }

    public final Builder setText(final String text, int defaultResourceId) {
      return setText(text, context.getString(defaultResourceId));
    }

    public final Builder setText(String text, String defaultText) {
      if (DisplayFormatUtil.isNullOrEmpty(text)) {
        text = defaultText;
      }
      this.text = text;
      return this;
    }

    public final Builder setButtonText(String buttonText, int defaultButtonTextResourceId) {
      // The default string is looked up even when buttonText is supplied.
      String defaultButtonText = context.getString(defaultButtonTextResourceId);
      if (DisplayFormatUtil.isNullOrEmpty(buttonText)) {
        buttonText = defaultButtonText;
      }
      this.buttonText = buttonText;
      return this;
    }
  }

  /**
   * True from the first dismiss click onward.
   */
  public final boolean isDismissed() {
    return dismissed;
  }
}
