/*
 * Dialog button listener with no state, shared as one static instance; each click passes only the
 * dialog to the static KikConversationsFragment.access$14000.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class KikConversationsDialogDismissListener implements DialogInterface.OnClickListener {
  private static final KikConversationsDialogDismissListener INSTANCE =
      new KikConversationsDialogDismissListener();

  private KikConversationsDialogDismissListener() {}

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int arg) {
    // The button index arg is ignored.
    KikConversationsFragment.access$14000(dialog);
  }
}
