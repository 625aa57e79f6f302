package lynx.stock.chat.vm.messaging;

import rx.functions.Func2;

/**
 * Combines two Boolean values via combineBooleans.
 */
final class BooleanPairCombiner2
    implements Func2 {

  private static final BooleanPairCombiner2 INSTANCE = new BooleanPairCombiner2();

  private BooleanPairCombiner2() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object first, Object second) {
    return ContentMessageViewModel.combineBooleans((Boolean) first, (Boolean) second);
  }
}
