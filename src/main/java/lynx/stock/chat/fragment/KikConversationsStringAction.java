/*
 * Rx action that casts each emitted item to String and passes it, with the stored fragment, to
 * KikConversationsFragment.access$15600.
 */
package lynx.stock.chat.fragment;

import rx.functions.Action1;

final class KikConversationsStringAction implements Action1 {
  private final KikConversationsFragment fragment;

  private KikConversationsStringAction(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(KikConversationsFragment fragment) {
    return new KikConversationsStringAction(fragment);
  }

  @Override
  public void call(Object object) {
    // A non-String item throws ClassCastException before the call.
    KikConversationsFragment.access$15600(fragment, (String) object);
  }
}
