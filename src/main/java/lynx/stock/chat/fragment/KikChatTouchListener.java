/*
 * Touch listener that hands each touch, together with the stored fragment and TouchHandler, to
 * KikChatFragment.access$11100.
 */
package lynx.stock.chat.fragment;

import android.view.MotionEvent;
import android.view.View;

import lynx.stock.util.TouchHandler;

final class KikChatTouchListener implements View.OnTouchListener {
  private final KikChatFragment fragment;

  private final TouchHandler touchHandler;

  private KikChatTouchListener(KikChatFragment fragment, TouchHandler touchHandler) {
    this.fragment = fragment;
    this.touchHandler = touchHandler;
  }

  public static View.OnTouchListener create(KikChatFragment fragment, TouchHandler touchHandler) {
    return new KikChatTouchListener(fragment, touchHandler);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // The boolean goes back to Android unchanged; true marks the event as consumed, so the view's
    // own onTouchEvent is not called for it.
    return KikChatFragment.access$11100(fragment, touchHandler, view, motionEvent);
  }
}
