/*
 * Shared, stateless Func2 that casts its arguments to Boolean and then Message and returns
 * isTrueWithMessage's result; the private constructor leaves getInstance's object as the only one.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Message;

import rx.functions.Func2;

final class BooleanMessageCombiner implements Func2 {
  private static final BooleanMessageCombiner instance = new BooleanMessageCombiner();

  private BooleanMessageCombiner() {

  }

  public static Func2 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object flag, Object message) {
    return AbstractMessageViewModel.isTrueWithMessage((Boolean) flag, (Message) message);
  }
}
