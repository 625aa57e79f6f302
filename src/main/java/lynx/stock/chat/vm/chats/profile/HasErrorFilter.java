/*
 * Shared, stateless predicate for Rx filters that passes an ErrorType item only when it is
 * anything other than NONE.
 */
package lynx.stock.chat.vm.chats.profile;

import rx.functions.Func1;

final class HasErrorFilter implements Func1 {
  private static final HasErrorFilter INSTANCE = new HasErrorFilter();

  @Override
  public Object call(Object o) {
    return ((IBioEditorViewModel.ErrorType) o) != IBioEditorViewModel.ErrorType.NONE;
  }

  private HasErrorFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
