/*
 * Shared no-op Action1; the address book tap uses it as the error handler, dropping errors.
 */
package lynx.stock.chat.vm.conversations.calltoaction;

import rx.functions.Action1;

final class IgnoreValueAction implements Action1<Object> {
  public static Action1<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
  }

  private IgnoreValueAction() {
  }

  private static final IgnoreValueAction INSTANCE = new IgnoreValueAction();
}
