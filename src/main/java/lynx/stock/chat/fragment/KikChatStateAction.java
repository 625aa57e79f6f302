/*
 * Rx action that casts each emitted item to Boolean and passes it, with the stored fragment, to
 * KikChatFragment.access$12100.
 */
package lynx.stock.chat.fragment;

import rx.functions.Action1;

final class KikChatStateAction implements Action1 {
  private final KikChatFragment fragment;

  private KikChatStateAction(KikChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(KikChatFragment fragment) {
    return new KikChatStateAction(fragment);
  }

  @Override
  public void call(Object object) {
    // A non-Boolean item throws ClassCastException before the call.
    KikChatFragment.access$12100(fragment, (Boolean) object);
  }
}
