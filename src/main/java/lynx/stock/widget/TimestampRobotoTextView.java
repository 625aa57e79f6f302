/*
 * Message timestamp text view with two data-binding adapters. One feeds timestamp transitions to a
 * TimestampTransitionHandler, and the other feeds a separation flag to a TimestampBooleanAction,
 * each through ObservableUtils with a default value. setPaddedAbove keeps heightPx and the gravity
 * in step with whether the timestamp is padded above. heightPx is also the height that the
 * collapse animation restores.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;

import com.fenterex.util.ObservableUtils;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.AbstractMessageViewModel;

import rx.Observable;

public class TimestampRobotoTextView extends RobotoTextView {
  public TimestampRobotoTextView(final Context context) {
    super(context);
  }
  
  public TimestampRobotoTextView(final Context context, final AttributeSet set) {
    super(context, set);
  }
  
  public TimestampRobotoTextView(final Context context, final AttributeSet set, final int n) {
    super(context, set, n);
  }
  
  @BindingAdapter("animate")
  public static void bindAnimate(final TimestampRobotoTextView textView, final Observable<AbstractMessageViewModel.TimeStampTransition> observable) {
    // NO_ANIMATION is the default value handed to the binding.
    ObservableUtils.bind(R.attr.animate, TimestampTransitionHandler.create(textView), textView, observable, AbstractMessageViewModel.TimeStampTransition.NO_ANIMATION);
  }
  
  @BindingAdapter("separatedFromPrevious")
  public static void bindSeparatedFromPrevious(final TimestampRobotoTextView textView, final Observable<Boolean> observable) {
    // true is the default value handed to the binding.
    ObservableUtils.bind(R.attr.separatedFromPrevious, TimestampBooleanAction.create(textView), textView, observable, true);
  }
  
  public final void setPaddedAbove(final boolean paddedAbove) {
    // A repeated value returns at once; because padded starts false, a first call with false
    // leaves heightPx at 0.
    if (paddedAbove == this.padded) {
      return;
    }
    if (!(this.padded = paddedAbove)) {
      // Not padded: the height comes from the not-padded dimension, truncated to an int.
      this.heightPx = (int)this.getResources().getDimension(R.dimen.message_timestamp_height_if_not_padded_above);
      this.setGravity(17);
      return;
    }
    this.heightPx = (int)this.getResources().getDimension(R.dimen.message_timestamp_height_if_padded_above);
    this.setGravity(49);
  }
  
  /**
   * Read by TimestampCollapseAnimation to restore the height after a collapse.
   */
  int heightPx;
  private boolean padded = false;
}
