/*
 * Click listener that ignores which view was clicked and, on each click, calls
 * KikChatFragment.access$10900 with the stored fragment.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class KikChatClickListener implements View.OnClickListener {
  private final KikChatFragment fragment;

  private KikChatClickListener(KikChatFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(KikChatFragment fragment) {
    return new KikChatClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    KikChatFragment.access$10900(fragment);
  }
}
