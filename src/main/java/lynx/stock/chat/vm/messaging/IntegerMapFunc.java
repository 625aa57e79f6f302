/*
 * Stateless singleton adapting ContentMessageViewModel.mapInteger to a Func1 for use in map; an
 * input that is not an Integer throws.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class IntegerMapFunc implements Func1 {

  private static final IntegerMapFunc INSTANCE = new IntegerMapFunc();

  private IntegerMapFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    return ContentMessageViewModel.mapInteger((Integer) value);
  }
}
