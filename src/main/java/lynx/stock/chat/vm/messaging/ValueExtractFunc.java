/*
 * Func1 singleton that reads only the height of each emitted SizeProvider, unlike
 * ResultExtractFunc, which hands the whole provider to resolveSize.
 */
package lynx.stock.chat.vm.messaging;

import lynx.stock.callback.SizeProvider;

import rx.functions.Func1;

final class ValueExtractFunc implements Func1 {

  private static final ValueExtractFunc INSTANCE = new ValueExtractFunc();

  private ValueExtractFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object value) {
    return ((SizeProvider) value).getHeight();
  }
}
