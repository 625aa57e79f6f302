package lynx.stock.chat.vm.messaging;

import rx.functions.Func2;

/**
 * Stateless shared Func2. Both arguments must be Boolean or the casts throw ClassCastException.
 */
final class BooleanPairCombiner implements Func2 {
  private static final BooleanPairCombiner instance = new BooleanPairCombiner();

  private BooleanPairCombiner() {

  }

  public static Func2 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object arg0, Object arg1) {
    return AbstractMessageViewModel.bothTrue((Boolean) arg0, (Boolean) arg1);
  }
}
