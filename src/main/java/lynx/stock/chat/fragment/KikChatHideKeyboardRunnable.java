/*
 * Deferred call: when run, it invokes the fragment's hideKeyBoard with the view that was given to
 * create, and it holds that view reference until then.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class KikChatHideKeyboardRunnable implements Runnable {
  private final KikChatFragment fragment;

  private final View view;

  private KikChatHideKeyboardRunnable(KikChatFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  public static Runnable create(KikChatFragment fragment, View view) {
    return new KikChatHideKeyboardRunnable(fragment, view);
  }

  @Override
  public void run() {
    fragment.hideKeyBoard(view);
  }
}
