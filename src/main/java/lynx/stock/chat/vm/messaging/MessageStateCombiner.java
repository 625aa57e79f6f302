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
  public Object call(Object arg0, Object arg1) {
    return AbstractMessageViewModel.isEnabledWithList((Boolean) arg0, (kik.core.datatypes.MessageList) arg1);
  }
}
