/*
 * Click listener that ignores the clicked view and calls KikConversationsFragment.access$13300
 * with the stored fragment on every click.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class KikConversationsClickListener implements View.OnClickListener {
  private final KikConversationsFragment fragment;

  private KikConversationsClickListener(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(KikConversationsFragment fragment) {
    return new KikConversationsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    KikConversationsFragment.access$13300(fragment);
  }
}
