package lynx.stock.chat.vm.messaging;

import rx.functions.Func2;

/**
 * Stateless shared Func2 that passes a Boolean and then a MessageList to isEnabledWithList.
 */
final class MessageStateCombiner implements Func2 {
  private static final MessageStateCombiner instance = new MessageStateCombiner();

  private MessageStateCombiner() {

  }

  public static Func2 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object enabled, Object list) {
    return AbstractMessageViewModel.isEnabledWithList((Boolean) enabled, (kik.core.datatypes.MessageList) list);
  }
}
