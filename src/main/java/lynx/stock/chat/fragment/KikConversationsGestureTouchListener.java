/*
 * Touch listener that holds only a GestureDetectorCompat, no fragment, and passes each event with
 * that detector to the static KikConversationsFragment.access$13800.
 */
package lynx.stock.chat.fragment;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

final class KikConversationsGestureTouchListener implements View.OnTouchListener {
  private final GestureDetectorCompat detector;

  private KikConversationsGestureTouchListener(GestureDetectorCompat detector) {
    this.detector = detector;
  }

  public static View.OnTouchListener create(GestureDetectorCompat detector) {
    return new KikConversationsGestureTouchListener(detector);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The result tells Android whether the touch was consumed; true stops the view's own
    // onTouchEvent from getting it.
    return KikConversationsFragment.access$13800(detector, event);
  }
}
