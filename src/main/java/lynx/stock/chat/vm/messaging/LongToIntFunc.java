/*
 * Narrows the Long ticks of Observable.interval to Integer for the audio timer; values above
 * Integer.MAX_VALUE would wrap.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class LongToIntFunc implements Func1 {

  private static final LongToIntFunc INSTANCE = new LongToIntFunc();

  private LongToIntFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    return ((Long) value).intValue();
  }
}
