/*
 * No-op Action1 shared as one instance, used to discard the values emitted by the chat-list bundle
 * load.
 */
package lynx.stock.chat.vm.conversations.calltoaction;

import rx.functions.Action1;

final class IgnoreResultAction implements Action1<Object> {
  public static Action1<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
  }

  private IgnoreResultAction() {
  }
  
  private static final IgnoreResultAction INSTANCE = new IgnoreResultAction();
}
