/*
 * Dialog button listener that calls KikConversationsFragment.access$14300 with the stored fragment
 * on any click.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class KikConversationsDialogClickListener implements DialogInterface.OnClickListener {
  private final KikConversationsFragment fragment;

  private KikConversationsDialogClickListener(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(KikConversationsFragment fragment) {
    return new KikConversationsDialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int arg) {
    // Both the dialog and the button index arg are ignored, so every button wired here acts the
    // same.
    KikConversationsFragment.access$14300(fragment);
  }
}
