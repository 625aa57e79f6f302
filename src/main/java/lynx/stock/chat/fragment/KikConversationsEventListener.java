/*
 * Event listener that reacts the same way to every event it receives, calling
 * KikConversationsFragment.access$11400 with the stored fragment.
 */
package lynx.stock.chat.fragment;

import com.fenterex.events.EventListener;

final class KikConversationsEventListener implements EventListener {
  private final KikConversationsFragment fragment;

  private KikConversationsEventListener(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static EventListener create(KikConversationsFragment fragment) {
    return new KikConversationsEventListener(fragment);
  }

  @Override
  public void onEvent(Object event, Object sender) {
    // Both event and sender are ignored, so the type of event makes no difference.
    KikConversationsFragment.access$11400(fragment);
  }
}
