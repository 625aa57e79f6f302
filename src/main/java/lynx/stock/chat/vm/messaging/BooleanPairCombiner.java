/*
 * Shared, stateless Func2 that casts both arguments to Boolean and returns bothTrue's result;
 * getInstance always hands out the one eagerly built instance.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func2;

final class BooleanPairCombiner implements Func2 {
  private static final BooleanPairCombiner instance = new BooleanPairCombiner();

  private BooleanPairCombiner() {

  }

  public static Func2 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object first, Object second) {
    return AbstractMessageViewModel.bothTrue((Boolean) first, (Boolean) second);
  }
}
