/*
 * Shared, stateless predicate, the inverse of HasErrorFilter, that passes an ErrorType item only
 * when it equals NONE.
 */
package lynx.stock.chat.vm.chats.profile;

import rx.functions.Func1;

final class IsNoErrorFilter implements Func1 {
  private static final IsNoErrorFilter INSTANCE = new IsNoErrorFilter();

  @Override
  public Object call(Object o) {
    return ((IBioEditorViewModel.ErrorType) o) == IBioEditorViewModel.ErrorType.NONE;
  }

  private IsNoErrorFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
