/*
 * Binds one view model into an untyped Func2 whose call casts the message first and the flag
 * second, then passes both with the model to isTrueAndGroupedWith.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Message;

import rx.functions.Func2;

final class ModelMessageBooleanCombiner implements Func2 {
  private final AbstractMessageViewModel model;

  private ModelMessageBooleanCombiner(AbstractMessageViewModel model) {
    this.model = model;
  }

  public static Func2 create(AbstractMessageViewModel model) {
    return new ModelMessageBooleanCombiner(model);
  }

  @Override
  public Object call(Object message, Object flag) {
    return AbstractMessageViewModel.isTrueAndGroupedWith(model, (Message) message, (Boolean) flag);
  }
}
