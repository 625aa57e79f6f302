/*
 * TouchHandler condition with no cached answer: each isMet call asks KikChatFragment.access$11000
 * again for the stored fragment and returns its result.
 */
package lynx.stock.chat.fragment;

import lynx.stock.util.TouchHandler;

final class KikChatConditionCallback implements TouchHandler.Condition {
  private final KikChatFragment fragment;

  private KikChatConditionCallback(KikChatFragment fragment) {
    this.fragment = fragment;
  }

  public static TouchHandler.Condition create(KikChatFragment fragment) {
    return new KikChatConditionCallback(fragment);
  }

  @Override
  public boolean isMet() {
    return KikChatFragment.access$11000(fragment);
  }
}
