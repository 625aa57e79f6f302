/*
 * Cancel listener that calls KikConversationsFragment.access$14400 with the stored fragment when
 * the dialog is cancelled, for example by back press or an outside touch on a cancelable dialog.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class KikConversationsCancelListener implements DialogInterface.OnCancelListener {
  private final KikConversationsFragment fragment;

  private KikConversationsCancelListener(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnCancelListener create(KikConversationsFragment fragment) {
    return new KikConversationsCancelListener(fragment);
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    // The dialog argument is unused.
    KikConversationsFragment.access$14400(fragment);
  }
}
