/*
 * Rx action that casts each emitted item to Boolean and hands it, with the stored fragment, to
 * KikChatFragment.access$11500.
 */
package lynx.stock.chat.fragment;

import rx.functions.Action1;

final class KikChatFlagAction implements Action1 {
  private final KikChatFragment fragment;

  private KikChatFlagAction(KikChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(KikChatFragment fragment) {
    return new KikChatFlagAction(fragment);
  }

  @Override
  public void call(Object object) {
    // A non-Boolean item throws ClassCastException before the call.
    KikChatFragment.access$11500(fragment, (Boolean) object);
  }
}
