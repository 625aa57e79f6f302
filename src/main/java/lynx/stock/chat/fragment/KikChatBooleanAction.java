/*
 * Rx action that casts each emitted item to Boolean and passes it, with the stored fragment, to
 * KikChatFragment.access$11400.
 */
package lynx.stock.chat.fragment;

import rx.functions.Action1;

final class KikChatBooleanAction implements Action1 {
  private final KikChatFragment fragment;

  private KikChatBooleanAction(KikChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(KikChatFragment fragment) {
    return new KikChatBooleanAction(fragment);
  }

  @Override
  public void call(Object object) {
    // A non-Boolean item throws ClassCastException before the call is made.
    KikChatFragment.access$11400(fragment, (Boolean) object);
  }
}
