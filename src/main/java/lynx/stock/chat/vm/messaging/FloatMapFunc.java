/*
 * Stateless singleton adapting ContentMessageViewModel.mapFloat to a Func1 so it can be passed to
 * map; each input must be a Float.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class FloatMapFunc implements Func1 {

  private static final FloatMapFunc INSTANCE = new FloatMapFunc();

  private FloatMapFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    return ContentMessageViewModel.mapFloat((Float) value);
  }
}
