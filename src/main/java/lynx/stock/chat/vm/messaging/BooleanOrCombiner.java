/*
 * Singleton Rx two-argument function that ORs two Boolean emissions through
 * ContentMessageViewModel.combineBooleans, where a null input counts as false.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func2;

/**
 * Combines two Boolean values via combineBooleans.
 */
final class BooleanOrCombiner
    implements Func2 {

  private static final BooleanOrCombiner INSTANCE = new BooleanOrCombiner();

  private BooleanOrCombiner() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object call(Object first, Object second) {
    return ContentMessageViewModel.combineBooleans((Boolean) first, (Boolean) second);
  }
}
