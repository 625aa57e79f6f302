/*
 * Stateless predicate shared as one instance. It maps a bio editor ErrorType to true for every
 * value other than NONE.
 */
package lynx.stock.chat.vm.chats.profile;

import rx.functions.Func1;

final class HasBioErrorFunc implements Func1 {
  private static final HasBioErrorFunc INSTANCE = new HasBioErrorFunc();

  @Override
  public Object call(Object value) {
    return (IBioEditorViewModel.ErrorType) value != IBioEditorViewModel.ErrorType.NONE;
  }

  private HasBioErrorFunc() {}

  public static Func1 instance() {
    return INSTANCE;
  }
}
