/*
 * Shared, stateless Func3 that casts its arguments to String, String and Boolean for pickString;
 * the flag must come last.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func3;

final class StringTripleCombiner implements Func3 {
  private static final StringTripleCombiner instance = new StringTripleCombiner();

  private StringTripleCombiner() {

  }

  public static Func3 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object first, Object second, Object useFirst) {
    return AbstractMessageViewModel.pickString((String) first, (String) second, (Boolean) useFirst);
  }
}
